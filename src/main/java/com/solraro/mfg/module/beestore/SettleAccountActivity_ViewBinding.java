/*
 * Attaches seven views of the checkout layout to the activity's fields and detaches them again.
 * The one-argument constructor searches the window's decor view, so it works only once the
 * activity's content has been set; the two-argument form takes any root. Each lookup stops with an
 * error naming the field if the id is missing or the view has another type.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class SettleAccountActivity_ViewBinding implements Unbinder {
  private SettleAccountActivity target;

  public SettleAccountActivity_ViewBinding(SettleAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleAccountActivity_ViewBinding(SettleAccountActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.confirmCommit = Utils.findRequiredViewAsType(source, R.id.confirm_commit, "field 'confirmCommit'", TextView.class);
    target.receiptName = Utils.findRequiredViewAsType(source, R.id.receipt_name, "field 'receiptName'", TextView.class);
    target.receiptDistance = Utils.findRequiredViewAsType(source, R.id.receipt_distance, "field 'receiptDistance'", TextView.class);
    target.receiptStationLayout = Utils.findRequiredViewAsType(source, R.id.receipt_station_layout, "field 'receiptStationLayout'", RelativeLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleAccountActivity target = this.target;
    // unbind may run only once: it drops target first, so a repeat call finds null and throws.
    // Afterward all of the activity's bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycleView = null;
    target.confirmCommit = null;
    target.receiptName = null;
    target.receiptDistance = null;
    target.receiptStationLayout = null;
    target.totalPrice = null;
  }
}
