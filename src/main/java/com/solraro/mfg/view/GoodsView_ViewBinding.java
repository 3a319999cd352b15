/*
 * Binds the ten GoodsView fields to views found by id in a source view, and nulls them all on
 * unbind. Each lookup is required, so the layout must contain every one of these ids with the
 * expected view type. After unbind the binding cannot be used again.
 */
package com.solraro.mfg.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class GoodsView_ViewBinding implements Unbinder {
  private GoodsView target;

  public GoodsView_ViewBinding(GoodsView target) {
    // The view itself serves as the source for every lookup.
    this(target, target);
  }

  public GoodsView_ViewBinding(GoodsView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView; the same check applies to each
    // line below with its type.
    target.coverimg = Utils.findRequiredViewAsType(source, R.id.coverimg, "field 'coverimg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // Both RelativeLayout lookups must match that type exactly, or binding throws.
    target.singlePriceinfoLayout = Utils.findRequiredViewAsType(source, R.id.single_priceinfo_layout, "field 'singlePriceinfoLayout'", RelativeLayout.class);
    target.totalinfoNumber = Utils.findRequiredViewAsType(source, R.id.totalinfo_number, "field 'totalinfoNumber'", TextView.class);
    target.totalinfo = Utils.findRequiredViewAsType(source, R.id.totalinfo, "field 'totalinfo'", TextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.detailPart = Utils.findRequiredViewAsType(source, R.id.detail_part, "field 'detailPart'", RelativeLayout.class);
    target.totalPart = Utils.findRequiredViewAsType(source, R.id.total_part, "field 'totalPart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references so the target no longer holds them.
    target.coverimg = null;
    target.name = null;
    target.price = null;
    target.number = null;
    target.singlePriceinfoLayout = null;
    target.totalinfoNumber = null;
    target.totalinfo = null;
    target.realPrice = null;
    target.detailPart = null;
    target.totalPart = null;
  }
}
