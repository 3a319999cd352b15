/*
 * Looks up the five views of a route row by id and stores them in RouteAdapter.Holder's fields.
 * unbind clears those fields again.
 */
package com.solraro.mfg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class RouteAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RouteAdapter.Holder target;

  @UiThread
  public RouteAdapter$Holder_ViewBinding(RouteAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if the inflated row lacks that id, so the layout must define all
    // five views.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.upLine = Utils.findRequiredView(source, R.id.up_line, "field 'upLine'");
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
    target.downLine = Utils.findRequiredView(source, R.id.down_line, "field 'downLine'");
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAdapter.Holder target = this.target;
    // A second unbind throws, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.upLine = null;
    target.stateImg = null;
    target.downLine = null;
    target.itemDesc = null;
  }
}
