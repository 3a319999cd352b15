/*
 * Renders cart rows and reports row edits back to the activity through NotifyUpdateTotalData. It
 * has no list until setDataList and then works on the very list it was given, so selection and
 * quantity writes land in the caller's objects. Each bind fills the image, name, quantity and
 * prices and installs fresh counter and checkbox listeners for that position. The listeners change
 * the bean and then notify, and a counter reaching zero asks for removal instead of writing a zero
 * quantity.
 */
package com.solraro.mfg.module.beestore;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.ShoppingCartBean;
import com.solraro.mfg.view.ctrls.counter.CounterView;
import com.solraro.mfg.view.ctrls.counter.CounterViewListener;
import com.solraro.mfglib.util.StringUtil;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartViewHolder> {
    private Context mContext;
    /**
     * Null until setDataList; until then getItemCount reports zero.
     */
    private List<ShoppingCartBean> dataList;
    private NotifyUpdateTotalData notifyUpdateTotalData;

    public void setNotifyUpdateTotalData(NotifyUpdateTotalData notifyUpdateTotalData) {
        this.notifyUpdateTotalData = notifyUpdateTotalData;
    }

    public void setDataList(List<ShoppingCartBean> dataList) {
        this.dataList = dataList;
        // Rebinds every row, which also refreshes the positions the listeners captured.
        this.notifyDataSetChanged();
    }

    public ShoppingCartAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ShoppingCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoppingCartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_beestore_shoppingcart_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCartViewHolder holder, int position) {
        ShoppingCartBean shoppingCartBean = dataList.get(position);
        Glide.with(mContext).load(shoppingCartBean.getDefaultImageFileUrl()).into(holder.coverimg);
        holder.goodsname.setText(shoppingCartBean.getDisplayName());

        /**
         * 商品数量小于1删除商品
         */
        holder.counter.setCounterViewCount(shoppingCartBean.getQty());

        // The listeners capture this bind's position, so they depend on rows being rebound after a
        // removal, which the activity does through notifyDataSetChanged.
        holder.counter.setListener(new CounterViewListener() {
            @Override
            public void onCounterViewListener(int count, int total) {
                // At zero the quantity is left untouched and the listener is only asked to remove
                // the row; the user's confirmation decides.
                if (total == 0) {
                    if (notifyUpdateTotalData != null) {
                        notifyUpdateTotalData.onRemoveData(position);
                    }
                } else {
                    ShoppingCartBean shoppingCartBean = dataList.get(position);
                    // The quantity is written into the shared bean before the callback, so the
                    // activity sees it at once.
                    shoppingCartBean.setQty(total);
                    if (notifyUpdateTotalData != null) {
                        notifyUpdateTotalData.onUpdateGoodsNumber(position, total);
                    }
                }
            }
        });

        // Both prices use the same format, each followed by the package unit.
        holder.orgprice.setText(StringUtil.format(R.string.money_unit_with_any, shoppingCartBean.getMarketingPrice(), shoppingCartBean.getPackageUnit()));
        holder.price.setText(StringUtil.format(R.string.money_unit_with_any, shoppingCartBean.getPrice(), shoppingCartBean.getPackageUnit()));
        holder.checkbox.setOnCheckedChangeListener((buttonView, isSelected) -> {
            dataList.get(position).setSelected(isSelected);
            if (notifyUpdateTotalData != null) {
                notifyUpdateTotalData.onUpdateTotalData();
            }
        });
        // The checked state is set after the listener is replaced, so a listener left from this
        // holder's previous bind (another row) never receives this change.
        holder.checkbox.setChecked(shoppingCartBean.isSelected());
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.coverimg)
        ImageView coverimg;
        @BindView(R.id.goodsname)
        TextView goodsname;
        @BindView(R.id.counter)
        CounterView counter;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.orgprice)
        TextView orgprice;

        public ShoppingCartViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder: setFlags replaces the paint flags with strike-through plus
            // anti-aliasing, and the setting stays across rebinds.
            orgprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    public interface NotifyUpdateTotalData {
        /**
         * Sent after a row checkbox has changed the bean's selection.
         */
        void onUpdateTotalData();

        /**
         * Sent after the bean's qty has already been set to number.
         */
        void onUpdateGoodsNumber(int position, int number);

        /**
         * Sent when the counter reaches zero; the adapter does not remove the row itself.
         */
        void onRemoveData(int position);
    }
}
