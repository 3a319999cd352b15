/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in its root view and assigns them to
 * its fields, then clears them again on unbind. Either id missing or of the wrong type makes the
 * constructor throw.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;

public class AddrManagerReceiptFragment_ViewBinding implements Unbinder {
  private AddrManagerReceiptFragment target;

  @UiThread
  public AddrManagerReceiptFragment_ViewBinding(AddrManagerReceiptFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrManagerReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
