/*
 * Binds the three views of one station list row into a StationViewHolder and releases them again.
 * The constructor looks each view up by id under the row's root view and casts it to its widget
 * type. If an id is missing, the lookup fails with the quoted field name. unbind clears the
 * holder's fields and may run only once.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class StationAdapter$StationViewHolder_ViewBinding implements Unbinder {
  private StationAdapter.StationViewHolder target;

  public StationAdapter$StationViewHolder_ViewBinding(StationAdapter.StationViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.stationDistance = Utils.findRequiredViewAsType(source, R.id.station_distance, "field 'stationDistance'", TextView.class);
    target.stationname = Utils.findRequiredViewAsType(source, R.id.stationname, "field 'stationname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationAdapter.StationViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.stationDistance = null;
    target.stationname = null;
  }
}
