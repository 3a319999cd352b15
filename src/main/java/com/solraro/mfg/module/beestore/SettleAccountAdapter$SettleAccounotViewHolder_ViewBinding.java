/*
 * Binds the checkout row's cover image, name, count, price and original price to its holder by id.
 * Construction stops with an error naming the field if a view is absent or of another type. unbind
 * clears those five fields and throws on a second call.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class SettleAccountAdapter$SettleAccounotViewHolder_ViewBinding implements Unbinder {
  private SettleAccountAdapter.SettleAccounotViewHolder target;

  public SettleAccountAdapter$SettleAccounotViewHolder_ViewBinding(SettleAccountAdapter.SettleAccounotViewHolder target,
      View source) {
    this.target = target;

    target.coverimg = Utils.findRequiredViewAsType(source, R.id.coverimg, "field 'coverimg'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orgprice = Utils.findRequiredViewAsType(source, R.id.orgprice, "field 'orgprice'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleAccountAdapter.SettleAccounotViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so only the first unbind gets past this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverimg = null;
    target.goodsname = null;
    target.counter = null;
    target.price = null;
    target.orgprice = null;
  }
}
