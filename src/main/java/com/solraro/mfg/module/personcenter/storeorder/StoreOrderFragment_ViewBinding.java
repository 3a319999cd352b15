/*
 * Connects StoreOrderFragment's five view fields to views in the inflated layout by id, and sends
 * clicks on the pay button to onViewClicked. The constructor fills the fields and sets the
 * listener, and unbind clears them again.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;

public class StoreOrderFragment_ViewBinding implements Unbinder {
  private StoreOrderFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View payRightnowView;

  public StoreOrderFragment_ViewBinding(final StoreOrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_rightnow, "field 'payRightnow' and method 'onViewClicked'");
    target.payRightnow = Utils.castView(view, R.id.pay_rightnow, "field 'payRightnow'", TextView.class);
    payRightnowView = view;
    // The debouncing listener drops clicks that come in quick succession, which limits repeated
    // pay requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreOrderFragment target = this.target;
    // unbind works once; the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRightnow = null;
    target.totalPrice = null;
    target.bottomLayout = null;
    target.recycleView = null;
    target.refresh = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    payRightnowView.setOnClickListener(null);
    payRightnowView = null;
  }
}
