/*
 * Shows goods beans as rows with a picture, a name, the current price and a struck-through
 * original price, and routes two kinds of taps to one BeeStoreGoodsCallBack. The owner pushes data
 * through setDataList and sets the callback. onBindViewHolder fills each recycled holder from the
 * bean at its position and installs fresh listeners. A tap on the add-to-cart icon and a tap
 * elsewhere on the row arrive through different callback methods.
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
import com.solraro.mfg.datamodel.BeeGoodsBean;
import com.solraro.mfglib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainBeeStoreGoodsAdapter extends RecyclerView.Adapter<MainBeeStoreGoodsAdapter.BeeStoreGoodsViewHolder> {
    private List<BeeGoodsBean> dataList = new ArrayList<>();

    private BeeStoreGoodsCallBack callBack;

    public void setBeeStoreGoodsCallBack(BeeStoreGoodsCallBack beeStoreGoodsCallBack) {
        this.callBack = beeStoreGoodsCallBack;
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws all rows; null is allowed and
     * yields zero rows through getItemCount.
     */
    public void setDataList(List<BeeGoodsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private Context mContext;

    public MainBeeStoreGoodsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BeeStoreGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeeStoreGoodsViewHolder(LayoutInflater.from(mContext)
        .inflate(R.layout.listitem_beestore_main_goods_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(BeeStoreGoodsViewHolder holder, final int position) {
        BeeGoodsBean beeGoodsBean = dataList.get(position);
        holder.goodsname.setText(beeGoodsBean.getDisplayName());
        // Both price lines use the same money_unit_with_any resource, fed the price and the
        // package unit; only the strike-through set in the holder tells them apart.
        holder.goodsOrgPrice.setText(StringUtil.format(R.string.money_unit_with_any,beeGoodsBean.getMarketingPrice(),beeGoodsBean.getPackageUnit()));
        holder.goodsPrice.setText(StringUtil.format(R.string.money_unit_with_any,beeGoodsBean.getPrice(),beeGoodsBean.getPackageUnit()));
        // Glide loads the picture URL into the cover asynchronously, tied to mContext.
        Glide.with(mContext)
                .load(beeGoodsBean.getPictureUrl())
                .into(holder.coverimg);
        holder.addtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (callBack!=null){
                  // The view id doubles as the operation code, so the receiver can tell an
                  // add-to-cart tap from other sub-actions by comparing it with R.id.addto_cart.
                  callBack.onBeeStoreGoodsItemSubOperaterCallBack(R.id.addto_cart,position);
              }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null)
                    callBack.onBeeStoreGoodsItemClickCallBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (dataList!=null)
            return dataList.size();
        else
            return 0;
    }

    public class BeeStoreGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coverimg)
        ImageView coverimg;
        @BindView(R.id.goodsname)
        TextView goodsname;
        @BindView(R.id.addto_cart)
        ImageView addtoCart;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsOrgPrice)
        TextView goodsOrgPrice;

        public BeeStoreGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again
            // alongside strike-through.
            goodsOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//设置删除线
        }
    }

    public interface BeeStoreGoodsCallBack {
        void onBeeStoreGoodsItemClickCallBack(int position);
        void onBeeStoreGoodsItemSubOperaterCallBack(int OperaterID, int position);
    }
}
