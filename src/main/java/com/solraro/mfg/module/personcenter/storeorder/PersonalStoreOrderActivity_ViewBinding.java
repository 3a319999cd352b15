/*
 * Finds the activity's tab strip, pager and title bar by id and stores them in its fields, then
 * clears those fields on unbind. If a view is missing or has the wrong type, the lookup fails with
 * a message naming the field.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.view.tablayout.SimpleTabLayout;

public class PersonalStoreOrderActivity_ViewBinding implements Unbinder {
  private PersonalStoreOrderActivity target;

  @UiThread
  public PersonalStoreOrderActivity_ViewBinding(PersonalStoreOrderActivity target) {
    // Uses the window's decor view as the search root, so the views are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalStoreOrderActivity_ViewBinding(PersonalStoreOrderActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SimpleTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalStoreOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind hit the check above.
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.titlebar = null;
  }
}
