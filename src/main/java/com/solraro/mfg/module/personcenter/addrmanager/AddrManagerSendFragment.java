/*
 * Shows the send-address list in a pull-to-refresh RecyclerView and turns row callbacks into
 * presenter requests. The list is requested when the fragment first becomes visible, on pull-down,
 * and after a delete, a default change, a refused default change or a saved edit. success() then
 * swaps in the new rows. Delete and set-default first store the row in operateIndex, and getParams
 * reads that row's id to build the request and then clears the index. When needResult is set,
 * tapping a row hands its contact and its province, city and area ids back to the hosting
 * activity.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.mvp.contract.AddressManagerContract;
import com.solraro.mfg.mvp.presenter.AddressManagerPresenter;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.view.dialog.BaseDialogCallBack;
import com.solraro.mfg.view.dialog.BaseDialogDefine;
import com.solraro.mfg.view.dialog.ConfirmDialog;
import com.solraro.mfglib.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货地址
 */
public class AddrManagerSendFragment extends BaseMvpFragment<AddressManagerPresenter> implements AddressManagerContract.View, AddressManagerItemOperateCallBack {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    AddrManagerSendAdapter managerSendAdapter;

    /**
     * Rows from the last list response. Row callback positions index into this list, so it has to
     * match what the adapter shows; success() replaces it and gives the same list to the adapter.
     */
    private List<AddressBookBean> dataList = new ArrayList<>();

    /**
     * The row waiting for a delete or default change, or -1 when there is none. It is set just
     * before the presenter call and cleared by getParams once the row has been read.
     */
    private int operateIndex = -1;
    /**
     * When true, a plain row tap (type -1) returns that address and finishes the activity;
     * otherwise such taps do nothing here.
     */
    private boolean needResult;
    public static AddrManagerSendFragment newInstance(boolean needResult) {
        Bundle args = new Bundle();
        AddrManagerSendFragment fragment = new AddrManagerSendFragment();
        // The flag is put after setArguments, which still works because the bundle attached is the
        // same object that is filled next.
        fragment.setArguments(args);
        args.putBoolean("needResult", needResult);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_addrmanger_send_layout;
    }

    @Override
    protected void initView(View contentView) {
        needResult = myBundle.getBoolean("needResult");
        // Load-more is switched off, so only pull-down reloads, and the list request carries no
        // paging value, only type 2.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.getAddressList();
                layout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.getAddressList();
                // The refresh indicator closes at once instead of waiting for success() to arrive.
                layout.finishRefresh();

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        managerSendAdapter = new AddrManagerSendAdapter(getActivity());
        managerSendAdapter.setCallBack(this);
        recycleView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration(15, true)
                .setColor(R.color.line_2);
        recycleView.addItemDecoration(decoration);

        recycleView.setAdapter(managerSendAdapter);
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        presenter.getAddressList();
    }

    @Override
    public void onAddressManagerItemOperateCallBack(int type, int position) {

        // type is the id of the view tapped in the row. Editing opens the form with AddType 0 and
        // the row's id under request code 101, so onActivityResult reloads the list after a save.
        if (R.id.add_edit_layout == type) {
            Intent intent = new Intent(getContext(), PersonalAddrManagerNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("AddType", 0);
            bundle.putBoolean("edit", true);
            bundle.putSerializable("addressbookBeanId", dataList.get(position).getId());
            intent.putExtras(bundle);
            startActivityForResult(intent, 101);
        } else if (R.id.add_delete_layout == type) {

            ConfirmDialog dialog = new ConfirmDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setTheme(R.style.alert_dialog)
                    .setContent("删除后不可恢复，确定删除？")
                    .setCancel("取消")
                    .setConfirm("确定")
                    .setCallBack(new BaseDialogCallBack() {
                        @Override
                        public void onDialogBtnClickListener(int btnIndex) {
                            if(btnIndex== BaseDialogDefine.K_DIALOG_CONFIRM_BTN_INDEX){
                                // The row is recorded only after the user confirms, so cancelling
                                // leaves operateIndex unchanged.
                                operateIndex=position;
                                presenter.deleteAddress();
                            }
                        }

                        @Override
                        public void onDialogBtnClickListener(int btnIndex, String editContent) {

                        }
                    })
                    .build();
            dialog.show();
        }else if(-1==type&&needResult){
            Intent intent=new Intent();
            String[] strings=new String[4];
            strings[0]=dataList.get(position).getName();
            strings[1]=dataList.get(position).getContact();
            strings[3]=dataList.get(position).getStreet();
            intent.putExtra("data",strings);
            intent.putExtra("province",dataList.get(position).getProvinceId());
            intent.putExtra("city",dataList.get(position).getCityId());
            intent.putExtra("area",dataList.get(position).getAreaId());
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }

    }

    @Override
    public void onAddressManagerItemCheckChangedCallBack(int type, int position, boolean isChecked) {
        switch (type) {
            case R.id.add_default:

                    operateIndex = position;
                    // The flag is changed on the row first because getParams reads isDefault from
                    // that row to build the request.
                    dataList.get(position).setIsDefault(isChecked);
                    presenter.setDefaultAddress();
                break;
        }
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {
        Map<String, Object> params =new HashMap<>();
        // A fresh map is built for each request. Delete and set-default read the row at
        // operateIndex and then reset it to -1, so each such request needs the index set again
        // first; with -1 left in place, get(-1) would throw.
        if (requestCode == ADDRESS_MANAGER_GET_LIST) {
            params.put("type",2);
        } else if (requestCode == ADDRESS_MANAGER_DELETE) {
            params.put("id",dataList.get(operateIndex).getId());
            operateIndex=-1;

        } else if (requestCode == ADDRESS_MANAGER_SET_DEFAULT) {
            params.put("id",dataList.get(operateIndex).getId());
            params.put("isDefault",dataList.get(operateIndex).isIsDefault());
            operateIndex=-1;
        }
        return params;
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == ADDRESS_MANAGER_GET_LIST) {
            dataList=(List<AddressBookBean>)data;
            managerSendAdapter.setmDataList(dataList);
        } else if (requestCode == ADDRESS_MANAGER_DELETE) {
            toast("删除成功");
            // Delete and default changes reload the whole list rather than editing dataList in
            // place.
            presenter.getAddressList();
        } else if (requestCode == ADDRESS_MANAGER_SET_DEFAULT) {
            presenter.getAddressList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save from a form started with code 101 reloads the list; a cancelled form leaves
        // it as it is.
        if(Activity.RESULT_OK==resultCode&&101==requestCode){

            presenter.getAddressList();
        }
    }

    @Override
    public void fail(int requestCode, Object error) {
        // A refused default reloads the list, so the flag changed above goes back to the server's.
        if (requestCode == ADDRESS_MANAGER_SET_DEFAULT) {
            presenter.getAddressList();
        }
    }


}
