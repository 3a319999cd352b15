/*
 * Shows send addresses in a RecyclerView. Each row has name, contact and address text and a
 * default checkbox, and is bound from the list given to setmDataList. Taps on delete, edit or the
 * row itself go to onAddressManagerItemOperateCallBack with the view id (or -1) and the position.
 * Taps on the checkbox go to onAddressManagerItemCheckChangedCallBack with its new checked state.
 * One callback receives all of these taps, and with no callback set they are ignored.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * 发货地址适配
 */
public class AddrManagerSendAdapter extends RecyclerView.Adapter<AddrManagerSendAdapter.AddrSendViewHolder> {

    private Context mContext;
    private AddressManagerItemOperateCallBack callBack;

    public void setCallBack(AddressManagerItemOperateCallBack callBack) {
        this.callBack = callBack;
    }

    public AddrManagerSendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list as it is and rebinds every row through notifyDataSetChanged.
     */
    public void setmDataList(List<AddressBookBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Starts empty; it is null only if setmDataList is passed null.
     */
    private List<AddressBookBean> mDataList = new ArrayList<>();

    @NonNull
    @Override
    public AddrSendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since viewType is not used.
        AddrSendViewHolder holder = new AddrSendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_addrmanager_send_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddrSendViewHolder holder, final int position) {
        // position comes from a range sized by getItemCount, so it is always within mDataList.
        AddressBookBean bean = mDataList.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getContact());
        holder.address.setText(bean.getAddress());
        // Sets the box from the bean before the listener is attached. setChecked does not fire an
        // OnClickListener, so rebinding never reports a change.
        holder.addDefault.setChecked(bean.isIsDefault());

        // By the time onClick runs, a CheckBox has already toggled itself, so isChecked gives the
        // new state. Example: tapping a row bound as default (checked) reports false.
        holder.addDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Only reports the new state. The box stays toggled on screen until the list
                    // is replaced and the row is bound again from the bean.
                    callBack.onAddressManagerItemCheckChangedCallBack(R.id.add_default, position, holder.addDefault.isChecked());
                }
            }
        });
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

        // -1 marks a tap on the row outside the checkbox, delete and edit views.
        holder.itemView.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onAddressManagerItemOperateCallBack(-1, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, set through setmDataList, counts as empty.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    public class AddrSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_default)
        CheckBox addDefault;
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


        public AddrSendViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all six @BindView fields from itemView, so listitem_addrmanager_send_layout
            // must contain every one of these ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
