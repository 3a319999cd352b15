/*
 * Connects a TrackSignOrReturnAdapter.Holder's image, state and description fields to views in its
 * row layout, then releases them. The constructor finds each view by id as a required view of its
 * type. unbind nulls the stored target first, so calling it twice throws IllegalStateException.
 */
package com.solraro.mfg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class TrackSignOrReturnAdapter$Holder_ViewBinding implements Unbinder {
  private TrackSignOrReturnAdapter.Holder target;

  public TrackSignOrReturnAdapter$Holder_ViewBinding(TrackSignOrReturnAdapter.Holder target,
      View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackSignOrReturnAdapter.Holder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemState = null;
    target.itemDesc = null;
  }
}
