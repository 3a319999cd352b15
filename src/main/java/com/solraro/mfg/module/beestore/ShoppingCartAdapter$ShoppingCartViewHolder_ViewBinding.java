/*
 * Fills the six view fields of a ShoppingCartViewHolder from one row view by id, failing if any is
 * missing; unbind nulls them and may be called only once.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.counter.CounterView;

public class ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartViewHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartViewHolder target, View source) {
    // The target is kept only so unbind can clear it.
    this.target = target;

    // Each field is resolved under the row view passed in, not the whole screen.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.coverimg = Utils.findRequiredViewAsType(source, R.id.coverimg, "field 'coverimg'", ImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", CounterView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orgprice = Utils.findRequiredViewAsType(source, R.id.orgprice, "field 'orgprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ShoppingCartViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.coverimg = null;
    target.goodsname = null;
    target.counter = null;
    target.price = null;
    target.orgprice = null;
  }
}
