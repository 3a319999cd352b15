/*
 * Looks up the tab and pager views of a MainTrackFragment by id in its inflated root and assigns
 * them to its fields, then clears them again on unbind. Unbind can run only once per binding.
 */
package com.solraro.mfg.module.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfglib.view.tablayout.SimpleTabLayout;

public class MainTrackFragment_ViewBinding implements Unbinder {
  private MainTrackFragment target;

  public MainTrackFragment_ViewBinding(MainTrackFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SimpleTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainTrackFragment target = this.target;
    // The target reference is nulled before the fields, so a second unbind throws instead of
    // clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
