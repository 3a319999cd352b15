/*
 * Wires an order row holder to its views. It finds the check box, code label, goods container, pay
 * button and contact button by id and stores them in the holder's fields. Clicks on the check box,
 * pay button and contact button all go to the holder's onViewClicked, which tells them apart by
 * view id. The three clicked views are also kept here, so unbind can detach their listeners.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class StoreOrderAdapter$Holder_ViewBinding implements Unbinder {
  private StoreOrderAdapter.Holder target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View itemCheckView;

  private View payRightnowView;

  private View contactOnlineView;

  @UiThread
  public StoreOrderAdapter$Holder_ViewBinding(final StoreOrderAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately because the same reference also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_check, "field 'itemCheck' and method 'onViewClicked'");
    target.itemCheck = Utils.castView(view, R.id.item_check, "field 'itemCheck'", CheckBox.class);
    itemCheckView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code label and goods container only receive content and get no listener.
    target.getCode = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", TextView.class);
    target.goodsGroup = Utils.findRequiredViewAsType(source, R.id.goods_group, "field 'goodsGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_rightnow, "field 'payRightnow' and method 'onViewClicked'");
    target.payRightnow = Utils.castView(view, R.id.pay_rightnow, "field 'payRightnow'", TextView.class);
    payRightnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_online, "field 'contactOnline' and method 'onViewClicked'");
    target.contactOnline = Utils.castView(view, R.id.contact_online, "field 'contactOnline'", TextView.class);
    contactOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCheck = null;
    target.getCode = null;
    target.goodsGroup = null;
    target.payRightnow = null;
    target.contactOnline = null;

    // Removing the listeners and dropping the views stops them from keeping the holder reachable
    // after unbind.
    itemCheckView.setOnClickListener(null);
    itemCheckView = null;
    payRightnowView.setOnClickListener(null);
    payRightnowView = null;
    contactOnlineView.setOnClickListener(null);
    contactOnlineView = null;
  }
}
