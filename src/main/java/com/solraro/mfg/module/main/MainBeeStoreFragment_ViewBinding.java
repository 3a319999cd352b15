/*
 * Copies views from the fragment's inflated layout into the fragment's fields and attaches a
 * debounced click handler, then undoes both on unbind. The constructor looks up each view by id
 * and casts it, and Butter Knife throws if a view is missing or of the wrong type. Each binding
 * instance should be unbound exactly once.
 */
package com.solraro.mfg.module.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.floatactionbtn.CustomBadgeView;

public class MainBeeStoreFragment_ViewBinding implements Unbinder {
  private MainBeeStoreFragment target;

  /**
   * Kept separately because unbind clears the fragment's field but still needs this view to detach
   * its listener.
   */
  private View locationLayoutView;

  public MainBeeStoreFragment_ViewBinding(final MainBeeStoreFragment target, View source) {
    this.target = target;

    target.filterRecycleview = Utils.findRequiredViewAsType(source, R.id.filter_recycleview, "field 'filterRecycleview'", RecyclerView.class);
    target.goodsRecycleview = Utils.findRequiredViewAsType(source, R.id.goods_recycleview, "field 'goodsRecycleview'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // A single lookup serves both the field and the click listener, and the description names both
    // for any error message.
    View view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onClick'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    // Debouncing drops taps that arrive while an earlier click is still pending, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.floatbutton = Utils.findRequiredViewAsType(source, R.id.floatbutton, "field 'floatbutton'", CustomBadgeView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainBeeStoreFragment target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterRecycleview = null;
    target.goodsRecycleview = null;
    target.location = null;
    target.nodata = null;
    target.searchEdit = null;
    target.locationLayout = null;
    target.floatbutton = null;
    target.refreshLayout = null;

    // Removing the listener releases the anonymous listener's captured reference to the fragment.
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
  }
}
