/*
 * Binds the views of a package-detail layout into fields of PackageDetailActivity and sends clicks
 * on six views to its onViewClicked. The two-argument constructor looks up each id under a root
 * view and stores the typed view in the activity field. For clickable ids it also keeps the raw
 * view in a private field and attaches a debounced listener. unbind reverses this: it nulls every
 * activity field, then detaches and drops each stored listener view. The views must already exist
 * under the root when the constructor runs, and unbind may be called only once.
 */
package com.solraro.mfg.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  private PackageDetailActivity target;

  /**
   * Views with click listeners are held here, apart from the activity fields, so unbind can remove
   * each listener; goBackView has no matching activity field at all.
   */
  private View stationPhoneView;

  private View detailCopyView;

  private View detailSendCopyView;

  private View bottomBtnView;

  private View stateCancelView;

  private View goBackView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must be set first, since each lookup is required.
   */
  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped so it can be cast into the
    // activity field and also kept for removing its listener.
    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.stateDesc = Utils.findRequiredViewAsType(source, R.id.state_desc, "field 'stateDesc'", TextView.class);
    target.partState = Utils.findRequiredViewAsType(source, R.id.part_state, "field 'partState'", LinearLayout.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.stationAddress = Utils.findRequiredViewAsType(source, R.id.station_address, "field 'stationAddress'", TextView.class);
    target.stationTime = Utils.findRequiredViewAsType(source, R.id.station_time, "field 'stationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.station_phone, "field 'stationPhone' and method 'onViewClicked'");
    target.stationPhone = Utils.castView(view, R.id.station_phone, "field 'stationPhone'", ImageView.class);
    stationPhoneView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, then passes on the clicked view; all six listeners call the same onViewClicked, so
    // that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partStation = Utils.findRequiredViewAsType(source, R.id.part_station, "field 'partStation'", LinearLayout.class);
    target.pickCode = Utils.findRequiredViewAsType(source, R.id.pick_code, "field 'pickCode'", TextView.class);
    target.partPickCode = Utils.findRequiredViewAsType(source, R.id.part_pick_code, "field 'partPickCode'", LinearLayout.class);
    target.detailExpressImg = Utils.findRequiredViewAsType(source, R.id.detail_express_img, "field 'detailExpressImg'", ImageView.class);
    target.detailExpressName = Utils.findRequiredViewAsType(source, R.id.detail_express_name, "field 'detailExpressName'", TextView.class);
    target.detailExpressNo = Utils.findRequiredViewAsType(source, R.id.detail_express_no, "field 'detailExpressNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_copy, "field 'detailCopy' and method 'onViewClicked'");
    target.detailCopy = Utils.castView(view, R.id.detail_copy, "field 'detailCopy'", TextView.class);
    detailCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    // detailRv is only found here; its adapter and layout manager are not set by this binding.
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'detailRv'", RecyclerView.class);
    target.partReceive = Utils.findRequiredViewAsType(source, R.id.part_receive, "field 'partReceive'", LinearLayout.class);
    target.detailSendExpressImg = Utils.findRequiredViewAsType(source, R.id.detail_send_express_img, "field 'detailSendExpressImg'", ImageView.class);
    target.detailSendExpressName = Utils.findRequiredViewAsType(source, R.id.detail_send_express_name, "field 'detailSendExpressName'", TextView.class);
    target.detailSendExpressNo = Utils.findRequiredViewAsType(source, R.id.detail_send_express_no, "field 'detailSendExpressNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_send_copy, "field 'detailSendCopy' and method 'onViewClicked'");
    target.detailSendCopy = Utils.castView(view, R.id.detail_send_copy, "field 'detailSendCopy'", TextView.class);
    detailSendCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
    target.payPart = Utils.findRequiredViewAsType(source, R.id.pay_part, "field 'payPart'", LinearLayout.class);
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.send_address, "field 'sendAddress'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.partSend = Utils.findRequiredViewAsType(source, R.id.part_send, "field 'partSend'", LinearLayout.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.sendExpressPart = Utils.findRequiredViewAsType(source, R.id.send_express_part, "field 'sendExpressPart'", LinearLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.partBtn = Utils.findRequiredViewAsType(source, R.id.part_btn, "field 'partBtn'", LinearLayout.class);
    target.partReceiverAddress = Utils.findRequiredViewAsType(source, R.id.part_receiver_address, "field 'partReceiverAddress'", RelativeLayout.class);
    target.addressOfReceive = Utils.findRequiredViewAsType(source, R.id.address_of_receive, "field 'addressOfReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_cancel, "field 'stateCancel' and method 'onViewClicked'");
    target.stateCancel = Utils.castView(view, R.id.state_cancel, "field 'stateCancel'", TextView.class);
    stateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noLogistics = Utils.findRequiredViewAsType(source, R.id.no_logistics, "field 'noLogistics'", TextView.class);
    // go_back is bound only for its click, so the view is reached only through goBackView.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once, while the activity is being torn down; a second call throws.
   */
  @Override
  public void unbind() {
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields lets the view tree be collected while the activity object lives on; code
    // that reads these fields after unbind gets null.
    target.tvTitle = null;
    target.state = null;
    target.stateDesc = null;
    target.partState = null;
    target.stationName = null;
    target.stationAddress = null;
    target.stationTime = null;
    target.stationPhone = null;
    target.partStation = null;
    target.pickCode = null;
    target.partPickCode = null;
    target.detailExpressImg = null;
    target.detailExpressName = null;
    target.detailExpressNo = null;
    target.detailCopy = null;
    target.receiveName = null;
    target.detailRv = null;
    target.partReceive = null;
    target.detailSendExpressImg = null;
    target.detailSendExpressName = null;
    target.detailSendExpressNo = null;
    target.detailSendCopy = null;
    target.payAmount = null;
    target.payPart = null;
    target.sendAddress = null;
    target.receiveAddress = null;
    target.partSend = null;
    target.tv0 = null;
    target.sendExpressPart = null;
    target.orderNo = null;
    target.orderTime = null;
    target.bottomBtn = null;
    target.partBtn = null;
    target.partReceiverAddress = null;
    target.addressOfReceive = null;
    target.stateCancel = null;
    target.noLogistics = null;

    // Each listener holds the activity through target, so it is detached; the view fields are then
    // dropped so this binding no longer holds the views either.
    stationPhoneView.setOnClickListener(null);
    stationPhoneView = null;
    detailCopyView.setOnClickListener(null);
    detailCopyView = null;
    detailSendCopyView.setOnClickListener(null);
    detailSendCopyView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    stateCancelView.setOnClickListener(null);
    stateCancelView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
