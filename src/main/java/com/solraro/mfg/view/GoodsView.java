/*
 * Shows one ordered product: cover image, name, quantity, unit price and a transaction price. The
 * original price is struck through only when the transaction price is positive. initData only
 * shows or hides the totals section for orders; setTotalPart fills it separately.
 */
package com.solraro.mfg.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.GoodsOrderGoodsBean;
import com.solraro.mfglib.util.StringUtil;

public class GoodsView extends LinearLayout {
    @BindView(R.id.coverimg)
    ImageView coverimg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.single_priceinfo_layout)
    RelativeLayout singlePriceinfoLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.totalinfo_number)
    TextView totalinfoNumber;
    @BindView(R.id.totalinfo)
    TextView totalinfo;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.detail_part)
    RelativeLayout detailPart;
    @BindView(R.id.total_part)
    LinearLayout totalPart;
    private final Context context;

    public GoodsView(Context context) {
        this(context, null);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.goods_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Both price lines are always filled from the same format, with the package unit, before
     * deciding which to show.
     */
    public void initData(GoodsOrderGoodsBean bean, boolean isOrder) {
        Glide.with(context).load(bean.getProductPicUrl()).into(coverimg);
        name.setText(bean.getProductDisplayName());
        price.setText(StringUtil.format(R.string.format_price_with_unit, bean.getOriginalUnitPrice(), bean.getPackageUnit()));
        realPrice.setText(StringUtil.format(R.string.format_price_with_unit, bean.getTransactionUnitPrice(), bean.getPackageUnit()));

        // With original 12.5 and transaction 9.9, both prices show and 12.5 is struck through;
        // with transaction 0, only 12.5 shows, without strike-through.
        if (bean.getTransactionUnitPrice() <= 0) {
            // INVISIBLE rather than GONE keeps the hidden price's space, so the layout does not
            // shift.
            realPrice.setVisibility(View.INVISIBLE);
            price.setPaintFlags(0);
        } else {
            realPrice.setVisibility(View.VISIBLE);
            price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A quantity of 3 displays as "X3".
        number.setText(String.format("X%d", bean.getQty()));
        // GONE removes the totals block and its space when the row is not in an order.
        totalPart.setVisibility(isOrder ? VISIBLE : GONE);
    }

    /**
     * isOrder here only picks which count format string is used; it is independent of the isOrder
     * passed to initData.
     */
    public void setTotalPart(int number, double price, boolean isOrder) {
        totalinfoNumber.setText(StringUtil.format(isOrder ? R.string.format_good_have_pay : R.string.format_good_need_pay, number));
        totalinfo.setText(StringUtil.format(R.string.money_unit_, price));
    }

}
