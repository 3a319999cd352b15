/*
 * Connects a TrackReceiveAdapter.Holder's three view fields to views in the row layout and later
 * releases them. The constructor looks up the station image, station name and children container
 * by id, each as its required view type. unbind clears the stored target before nulling the
 * fields, so a second unbind call throws IllegalStateException instead of running again.
 */
package com.solraro.mfg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class TrackReceiveAdapter$Holder_ViewBinding implements Unbinder {
  private TrackReceiveAdapter.Holder target;

  public TrackReceiveAdapter$Holder_ViewBinding(TrackReceiveAdapter.Holder target, View source) {
    this.target = target;

    target.stationImg = Utils.findRequiredViewAsType(source, R.id.station_img, "field 'stationImg'", ImageView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.itemChildren = Utils.findRequiredViewAsType(source, R.id.item_children, "field 'itemChildren'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrackReceiveAdapter.Holder target = this.target;
    // The null target marks bindings already released; this guard stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationImg = null;
    target.stationName = null;
    target.itemChildren = null;
  }
}
