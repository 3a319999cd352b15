/*
 * Binds the title bar and web view of UserProtocalActivity by id and clears both on unbind;
 * neither view gets a listener, so unbind has nothing to detach.
 */
package com.solraro.mfg.module;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class UserProtocalActivity_ViewBinding implements Unbinder {
  private UserProtocalActivity target;

  public UserProtocalActivity_ViewBinding(UserProtocalActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserProtocalActivity_ViewBinding(UserProtocalActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserProtocalActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
