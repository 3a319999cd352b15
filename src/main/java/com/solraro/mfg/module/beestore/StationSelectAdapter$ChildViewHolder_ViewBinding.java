/*
 * Fills a station row holder's check box, distance text and name text from the row view by id, and
 * clears them again on unbind. Each lookup is required and typed, so the row layout must hold all
 * three ids with matching view types. The first unbind sets target to null, so a second call
 * throws IllegalStateException.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class StationSelectAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private StationSelectAdapter.ChildViewHolder target;

  public StationSelectAdapter$ChildViewHolder_ViewBinding(StationSelectAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.stationDistance = Utils.findRequiredViewAsType(source, R.id.station_distance, "field 'stationDistance'", TextView.class);
    target.stationname = Utils.findRequiredViewAsType(source, R.id.stationname, "field 'stationname'", TextView.class);
  }

  @Override
  public void unbind() {
    StationSelectAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.stationDistance = null;
    target.stationname = null;
  }
}
