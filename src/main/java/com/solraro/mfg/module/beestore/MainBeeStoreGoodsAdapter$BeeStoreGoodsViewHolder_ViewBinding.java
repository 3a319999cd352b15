/*
 * Links the five views of a goods row to its holder: cover image, name, add-to-cart icon, price
 * and original price, each found by its id in the row view. A missing id or a view of the wrong
 * type stops construction with an error naming the field. unbind sets all five to null and throws
 * if called again.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class MainBeeStoreGoodsAdapter$BeeStoreGoodsViewHolder_ViewBinding implements Unbinder {
  private MainBeeStoreGoodsAdapter.BeeStoreGoodsViewHolder target;

  public MainBeeStoreGoodsAdapter$BeeStoreGoodsViewHolder_ViewBinding(MainBeeStoreGoodsAdapter.BeeStoreGoodsViewHolder target,
      View source) {
    this.target = target;

    target.coverimg = Utils.findRequiredViewAsType(source, R.id.coverimg, "field 'coverimg'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.addtoCart = Utils.findRequiredViewAsType(source, R.id.addto_cart, "field 'addtoCart'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsOrgPrice = Utils.findRequiredViewAsType(source, R.id.goodsOrgPrice, "field 'goodsOrgPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MainBeeStoreGoodsAdapter.BeeStoreGoodsViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverimg = null;
    target.goodsname = null;
    target.addtoCart = null;
    target.goodsPrice = null;
    target.goodsOrgPrice = null;
  }
}
