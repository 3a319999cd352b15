/*
 * Looks up the activity's title bar and list by id, stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once: it nulls target, so a second call throws IllegalStateException.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class StationSelectActivity_ViewBinding implements Unbinder {
  private StationSelectActivity target;

  public StationSelectActivity_ViewBinding(StationSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StationSelectActivity_ViewBinding(StationSelectActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StationSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycleView = null;
  }
}
