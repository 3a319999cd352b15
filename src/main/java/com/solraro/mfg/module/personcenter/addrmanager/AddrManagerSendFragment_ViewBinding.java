/*
 * Links the fragment to its layout: the constructor finds the list view and the refresh layout by
 * id under source and stores them in the fragment's fields. unbind clears both fields.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;

public class AddrManagerSendFragment_ViewBinding implements Unbinder {
  private AddrManagerSendFragment target;

  public AddrManagerSendFragment_ViewBinding(AddrManagerSendFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddrManagerSendFragment target = this.target;
    // A second unbind throws, because the first one dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
