/*
 * Connects the view fields of BeeStoreGoodsDetailActivity to views found by id under a source
 * view, and routes clicks on the add-to-cart and commit-order views to the activity's onClick. The
 * constructor does every lookup at once and keeps the two clickable views, so unbind can detach
 * their listeners and clear each field it set.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.floatactionbtn.CustomBadgeView;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.youth.banner.Banner;

public class BeeStoreGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind call throw.
   */
  private BeeStoreGoodsDetailActivity target;
  private View addShippingcartView;
  private View commitorderView;
  
  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding.
   */
  public BeeStoreGoodsDetailActivity_ViewBinding(BeeStoreGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  public BeeStoreGoodsDetailActivity_ViewBinding(final BeeStoreGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    // findRequiredView throws if the id is absent from the source view, and the message names the
    // field and method that need it, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.add_shippingcart, "field 'addShippingcart' and method 'onClick'");
    // castView checks that the found view is a TextView before the field is assigned.
    target.addShippingcart = Utils.castView(view, R.id.add_shippingcart, "field 'addShippingcart'", TextView.class);
    addShippingcartView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitorder, "field 'commitorder' and method 'onClick'");
    target.commitorder = Utils.castView(view, R.id.commitorder, "field 'commitorder'", TextView.class);
    commitorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.floatbutton = Utils.findRequiredViewAsType(source, R.id.floatbutton, "field 'floatbutton'", CustomBadgeView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.specs = Utils.findRequiredViewAsType(source, R.id.goods_specs, "field 'specs'", TextView.class);
    target.goodsAccountQty = Utils.findRequiredViewAsType(source, R.id.goods_accountQty, "field 'goodsAccountQty'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goodsSize'", TextView.class);
    target.goodsDescription = Utils.findRequiredViewAsType(source, R.id.goods_description, "field 'goodsDescription'", TextView.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", TextView.class);
  }
  
  @Override
  public void unbind() {
    BeeStoreGoodsDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.addShippingcart = null;
    target.commitorder = null;
    target.banner = null;
    target.floatbutton = null;
    target.price = null;
    target.name = null;
    target.code = null;
    target.specs = null;
    target.goodsAccountQty = null;
    target.goodsWeight = null;
    target.goodsSize = null;
    target.goodsDescription = null;
    target.bannerIndicator = null;

    // Removing the listeners drops their references to the activity.
    addShippingcartView.setOnClickListener(null);
    addShippingcartView = null;
    commitorderView.setOnClickListener(null);
    commitorderView = null;
  }
}
