/*
 * Binds the delivery fragment's layout views into its fields and routes taps on eight of them to
 * the fragment's single onViewClicked handler, then undoes both in unbind. The constructor looks
 * up each view by resource id in the source tree and assigns it to the matching fragment field.
 * For clickable views it also keeps the view in a private field and attaches a debouncing listener
 * that forwards the tapped view. unbind must run after construction and only once; it nulls the
 * fragment's view fields and detaches every stored listener.
 */
package com.solraro.mfg.module.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings; each instance holds the
 * fragment until unbind clears the reference.
 */
public class MainDeliverFragment_ViewBinding implements Unbinder {
  private MainDeliverFragment target;

  /**
   * Clickable views are kept here, apart from the fragment fields, because unbind nulls those
   * fields first and still needs these references to detach the listeners.
   */
  private View stationClickView;
  private View addressBookSendClickView;
  private View addressSendClickView;
  private View addressBookPickClickView;
  private View addressPickClickView;
  private View chooseExpressClickView;
  private View chooseGoodsClickView;
  private View placeOrderClickView;

  /**
   * Each required lookup throws IllegalStateException, naming the field from its description
   * string, when the id is absent from source or the view has another type. A layout missing any
   * of these ids therefore fails here rather than on first use.
   */
  public MainDeliverFragment_ViewBinding(final MainDeliverFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'stationName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the untyped
    // View so the same object can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.station, "field 'station' and method 'onViewClicked'");
    target.station = Utils.castView(view, R.id.station, "field 'station'", RelativeLayout.class);
    stationClickView = view;
    // The debouncing listener drops only a repeat tap within the same main-loop pass; a later
    // second tap on placeOrder is stopped by onViewClicked, which turns it off while sending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onViewClicked has to tell the eight sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_send, "field 'addressBookSend' and method 'onViewClicked'");
    target.addressBookSend = Utils.castView(view, R.id.address_book_send, "field 'addressBookSend'", TextView.class);
    addressBookSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_send, "field 'addressSend' and method 'onViewClicked'");
    target.addressSend = Utils.castView(view, R.id.address_send, "field 'addressSend'", TextView.class);
    addressSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_book_pick, "field 'addressBookPick' and method 'onViewClicked'");
    target.addressBookPick = Utils.castView(view, R.id.address_book_pick, "field 'addressBookPick'", TextView.class);
    addressBookPickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_pick, "field 'addressPick' and method 'onViewClicked'");
    target.addressPick = Utils.castView(view, R.id.address_pick, "field 'addressPick'", TextView.class);
    addressPickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expressName = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'expressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_express, "field 'chooseExpress' and method 'onViewClicked'");
    target.chooseExpress = Utils.castView(view, R.id.choose_express, "field 'chooseExpress'", LinearLayout.class);
    chooseExpressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_goods, "field 'chooseGoods' and method 'onViewClicked'");
    target.chooseGoods = Utils.castView(view, R.id.choose_goods, "field 'chooseGoods'", LinearLayout.class);
    chooseGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkProtocol and price are looked up but get no listener, so taps on them never reach
    // onViewClicked.
    target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'checkProtocol'", CheckBox.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.placeOrder, "field 'placeOrder' and method 'onViewClicked'");
    target.placeOrder = Utils.castView(view, R.id.placeOrder, "field 'placeOrder'", TextView.class);
    placeOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it so the rest of the method can still clear the
    // fragment. A second call finds null and throws IllegalStateException instead of touching
    // views that were already cleared.
    MainDeliverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.img = null;
    target.stationName = null;
    target.distance = null;
    target.station = null;
    target.addressBookSend = null;
    target.addressSend = null;
    target.addressBookPick = null;
    target.addressPick = null;
    target.expressName = null;
    target.chooseExpress = null;
    target.goodsName = null;
    target.chooseGoods = null;
    target.checkProtocol = null;
    target.price = null;
    target.placeOrder = null;

    // The anonymous listeners captured the constructor's final target parameter, not this field.
    // Each listener therefore keeps the fragment reachable from its view until it is replaced with
    // null here.
    stationClickView.setOnClickListener(null);
    stationClickView = null;
    addressBookSendClickView.setOnClickListener(null);
    addressBookSendClickView = null;
    addressSendClickView.setOnClickListener(null);
    addressSendClickView = null;
    addressBookPickClickView.setOnClickListener(null);
    addressBookPickClickView = null;
    addressPickClickView.setOnClickListener(null);
    addressPickClickView = null;
    chooseExpressClickView.setOnClickListener(null);
    chooseExpressClickView = null;
    chooseGoodsClickView.setOnClickListener(null);
    chooseGoodsClickView = null;
    placeOrderClickView.setOnClickListener(null);
    placeOrderClickView = null;
  }
}
