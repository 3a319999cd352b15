/*
 * Links the activity to its layout: the two-argument constructor finds the add button, tab strip,
 * pager and title bar by id under source and stores them in the activity's fields. Each lookup is
 * required, so the layout must contain all four ids. unbind sets the four fields back to null.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.view.tablayout.SimpleTabLayout;

public class PersonalAddrManagerActivity_ViewBinding implements Unbinder {
  private PersonalAddrManagerActivity target;

  public PersonalAddrManagerActivity_ViewBinding(PersonalAddrManagerActivity target) {
    // Without an explicit root, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAddrManagerActivity_ViewBinding(PersonalAddrManagerActivity target,
      View source) {
    this.target = target;

    target.addrmanagerAdd = Utils.findRequiredViewAsType(source, R.id.addrmanager_add, "field 'addrmanagerAdd'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SimpleTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    PersonalAddrManagerActivity target = this.target;
    // Throws on a second call, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addrmanagerAdd = null;
    target.tab = null;
    target.vp = null;
    target.titlebar = null;
  }
}
