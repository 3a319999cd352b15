/*
 * Binds the six views of the station detail layout into StationInfoActivity and clears them on
 * unbind. Each view is found by id under a root view and cast to its declared widget type.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class StationInfoActivity_ViewBinding implements Unbinder {
  private StationInfoActivity target;

  @UiThread
  public StationInfoActivity_ViewBinding(StationInfoActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    // Otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationInfoActivity_ViewBinding(StationInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.stationinfoIcon = Utils.findRequiredViewAsType(source, R.id.stationinfo_icon, "field 'stationinfoIcon'", ImageView.class);
    target.stationinfoPhone = Utils.findRequiredViewAsType(source, R.id.stationinfo_phone, "field 'stationinfoPhone'", ImageView.class);
    target.stationinfoName = Utils.findRequiredViewAsType(source, R.id.stationinfo_name, "field 'stationinfoName'", TextView.class);
    target.stationinfoAddress = Utils.findRequiredViewAsType(source, R.id.stationinfo_address, "field 'stationinfoAddress'", TextView.class);
    target.workTime = Utils.findRequiredViewAsType(source, R.id.stationinfo_work_time, "field 'workTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationInfoActivity target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.stationinfoIcon = null;
    target.stationinfoPhone = null;
    target.stationinfoName = null;
    target.stationinfoAddress = null;
    target.workTime = null;
  }
}
