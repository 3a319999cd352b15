/*
 * Lists the cart items being checked out, read-only: each row shows the item's picture, name,
 * quantity and both prices, and no listeners are installed. The activity hands over the list once
 * through setDataList, which redraws all rows; a null list yields zero rows.
 */
package com.solraro.mfg.module.beestore;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.ShoppingCartBean;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SettleAccountAdapter extends RecyclerView.Adapter<SettleAccountAdapter.SettleAccounotViewHolder> {
    private List<ShoppingCartBean> dataList = new ArrayList<>();

    /**
     * Keeps the caller's list object, so the activity's dataList and this adapter share one list.
     */
    public void setDataList(List<ShoppingCartBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private Context mContext;

    public SettleAccountAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SettleAccounotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettleAccounotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_beestore_settleaccount_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SettleAccounotViewHolder holder, int position) {
        ShoppingCartBean shoppingCartBean = dataList.get(position);
        // Glide fetches the default image URL asynchronously into the cover, scoped to mContext.
        Glide.with(mContext)
                .load(shoppingCartBean.getDefaultImageFileUrl())
                .into(holder.coverimg);
        holder.goodsname.setText(shoppingCartBean.getDisplayName());
        // The quantity is formatted as a whole number; a qty of 3 shows as "X 3".
        holder.counter.setText(String.format("X %d", shoppingCartBean.getQty()));
        // Original and current price share the money_unit_with_any format with the package unit;
        // the holder strikes through the original.
        holder.orgprice.setText(StringUtil.format(R.string.money_unit_with_any, shoppingCartBean.getMarketingPrice(),shoppingCartBean.getPackageUnit()));
        holder.price.setText(StringUtil.format(R.string.money_unit_with_any, shoppingCartBean.getPrice(),shoppingCartBean.getPackageUnit()));
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class SettleAccounotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverimg)
        ImageView coverimg;
        @BindView(R.id.goodsname)
        TextView goodsname;
        @BindView(R.id.counter)
        TextView counter;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.orgprice)
        TextView orgprice;

        public SettleAccounotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags outright, which is why anti-aliasing is set
            // again with strike-through.
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }
    }
}
