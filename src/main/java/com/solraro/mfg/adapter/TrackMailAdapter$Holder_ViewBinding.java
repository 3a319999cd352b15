/*
 * Binds the name, address, pay amount, time and button views of a mail row into
 * TrackMailAdapter.Holder. It routes the button's clicks to Holder.onViewClicked. unbind nulls all
 * five fields and detaches the button's listener.
 */
package com.solraro.mfg.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class TrackMailAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private TrackMailAdapter.Holder target;

  /**
   * Holds the button view so that unbind can remove its listener later.
   */
  private View itemBtnView;

  @UiThread
  public TrackMailAdapter$Holder_ViewBinding(final TrackMailAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, naming the field in the message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.itemPayAmount = Utils.findRequiredViewAsType(source, R.id.item_pay_amount, "field 'itemPayAmount'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    View view;
    // Found as a plain View and then cast separately, because the same view serves both as the
    // itemBtn field and as the click source.
    view = Utils.findRequiredView(source, R.id.item_btn, "field 'itemBtn' and method 'onViewClicked'");
    target.itemBtn = Utils.castView(view, R.id.item_btn, "field 'itemBtn'", TextView.class);
    itemBtnView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so one tap
    // triggers a single button action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMailAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemAddress = null;
    target.itemPayAmount = null;
    target.itemTime = null;
    target.itemBtn = null;

    // Removing the listener means a late click cannot call onViewClicked on a holder whose fields
    // are now null.
    itemBtnView.setOnClickListener(null);
    itemBtnView = null;
  }
}
