/*
 * Binds ProtocolDialog's WebView and gives the acknowledge button a debounced click listener that
 * calls onViewClicked. unbind clears the WebView field and removes the listener.
 */
package com.solraro.mfg.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View iknowView;

  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Required lookup; binding throws if the layout has no iknow view.
    view = Utils.findRequiredView(source, R.id.iknow, "method 'onViewClicked'");
    iknowView = view;
    // The debouncing listener ignores clicks that come in too quickly after one another, so a
    // double tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    iknowView.setOnClickListener(null);
    iknowView = null;
  }
}
