/*
 * Shows receipt addresses in a RecyclerView, one row per AddressBookBean with its name, contact
 * and address text, and passes taps on a row to one callback. The owner sets the callback and
 * replaces the whole list through setmDataList, which redraws every row. Each tap reports the view
 * that was hit (the delete layout id, the edit layout id, or -1 for the row itself) together with
 * the row's bound position.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.AddressBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址适配
 */
public class AddrManagerReceiptAdapter extends RecyclerView.Adapter<AddrManagerReceiptAdapter.AddrReceiptViewHolder> {

    private Context mContext;

    /**
     * setmDataList stores the caller's list as it is, so rows read straight from that list.
     */
    private List<AddressBookBean> mDataList = new ArrayList<>();

    /**
     * While this is null, every tap on a row is ignored.
     */
    private AddressManagerItemOperateCallBack callBack;

    public void setCallBack(AddressManagerItemOperateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * notifyDataSetChanged rebinds every row. Passing null is allowed, because getItemCount then
     * returns 0.
     */
    public void setmDataList(List<AddressBookBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    public AddrManagerReceiptAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public AddrReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddrReceiptViewHolder holder = new AddrReceiptViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_addrmanager_receipt_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddrReceiptViewHolder holder, final int position) {
        AddressBookBean bean = mDataList.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getContact());
        holder.address.setText(bean.getAddress());

        //删除和编辑
        holder.addDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onAddressManagerItemOperateCallBack(R.id.add_delete_layout, position);
                }
            }
        });
        holder.addEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onAddressManagerItemOperateCallBack(R.id.add_edit_layout, position);
                }
            }
        });

        // -1 marks a tap on the row outside the delete and edit layouts, which lets receivers tell
        // a row selection apart from the two buttons.
        holder.itemView.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onAddressManagerItemOperateCallBack(-1, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    public class AddrReceiptViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.add_delete_layout)
        LinearLayout addDeleteLayout;
        @BindView(R.id.add_edit_layout)
        LinearLayout addEditLayout;

        public AddrReceiptViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every listed id must exist in
            // listitem_addrmanager_receipt_layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
