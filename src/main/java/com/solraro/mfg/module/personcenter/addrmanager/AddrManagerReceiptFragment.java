/*
 * Shows the user's receipt addresses and asks the presenter for them in onFragmentFirstVisible, on
 * pull-to-refresh, after a successful delete and after the edit screen returns OK. The presenter
 * fetches request parameters through getParams and reports results to success, both keyed by
 * request code. Row taps from the adapter arrive in onAddressManagerItemOperateCallBack. Edit
 * opens the editing screen with request code 101. Delete asks for confirmation, then stores the
 * row index in operateIndex, where getParams reads it. A plain row tap returns that address to the
 * calling activity when needResult is set.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
 * 收货地址管理
 */
public class AddrManagerReceiptFragment extends BaseMvpFragment<AddressManagerPresenter> implements AddressManagerContract.View, AddressManagerItemOperateCallBack {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    AddrManagerReceiptAdapter managerReceiptAdapter;
    /**
     * success replaces this list and passes the same list to the adapter, so positions from the
     * adapter index straight into it.
     */
    List<AddressBookBean> dataList = new ArrayList<>();
    //当前操作的条目索引
    private int operateIndex = -1;
    /**
     * Comes from the fragment arguments in initView. When true, tapping a row ends the activity
     * with that address as its result.
     */
    private boolean needResult;

    public static AddrManagerReceiptFragment newInstance(boolean needResult) {

        Bundle args = new Bundle();
        AddrManagerReceiptFragment fragment = new AddrManagerReceiptFragment();
        fragment.setArguments(args);
        args.putBoolean("needResult", needResult);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_addrmanger_receipt_layout;
    }

    @Override
    protected void initView(View view) {

        // Reads the flag stored by newInstance. A missing key reads as false, so row taps then do
        // nothing.
        needResult = myBundle.getBoolean("needResult");

        // Load-more is off and its listener is empty, so only pull-to-refresh can fetch the list
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //禁止加载更多
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getAddressList();
                // The refresh indicator closes right after the list is requested, without waiting
                // for success.
                refreshLayout.finishRefresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        managerReceiptAdapter = new AddrManagerReceiptAdapter(getActivity());
        managerReceiptAdapter.setCallBack(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new SpacesItemDecoration(15, true).setColor(R.color.line_2));
        recycleView.setAdapter(managerReceiptAdapter);
    }


    @Override
    public void onAddressManagerItemOperateCallBack(int operateViewId, int index) {
        // Dispatches on the id the adapter sent: the edit layout, the delete layout, or -1 for the
        // whole row.
        if (operateViewId == R.id.add_edit_layout) {
            //编辑地址
            Intent intent = new Intent(getContext(), PersonalAddrManagerNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("AddType", 1);
            bundle.putBoolean("edit", true);//是否是编辑
            // index must still point at the same row in dataList, which holds as long as the list
            // has not been replaced since the tap.
            bundle.putString("addressbookBeanId", dataList.get(index).getId());
            intent.putExtras(bundle);
            // onActivityResult matches request code 101 and reloads the list on an OK result.
            startActivityForResult(intent, 101);
        } else if (operateViewId == R.id.add_delete_layout) {
            //删除地址
            new ConfirmDialog.Builder(getActivity()).setTitle("提示").setTheme(R.style.alert_dialog).setContent("删除后不可恢复，确定删除？").setCancel("取消").setConfirm("确定")
                    .setCallBack(new BaseDialogCallBack() {
                        @Override
                        public void onDialogBtnClickListener(int dialogBtnIndex) {
                            if (dialogBtnIndex == BaseDialogDefine.K_DIALOG_CONFIRM_BTN_INDEX) {
                                // The index is stored only after the user confirms. deleteAddress
                                // then leads to getParams with ADDRESS_MANAGER_DELETE, which reads
                                // this index.
                                operateIndex = index;
                                presenter.deleteAddress();
                            }
                        }

                        @Override
                        public void onDialogBtnClickListener(int dialogBtnIndex, String editTextValue) {

                        }
                    })
                    .build()
                    .show();
        } else if (operateViewId == -1 && needResult) {
            // The result carries a four-entry string array of name, contact, null and street, plus
            // the province, city and area ids as separate extras. The activity is then finished.
            Intent intent = new Intent();
            intent.putExtra("data", new String[]{dataList.get(index).getName(), dataList.get(index).getContact(), null, dataList.get(index).getStreet()});
            intent.putExtra("province", dataList.get(index).getProvinceId());
            intent.putExtra("city", dataList.get(index).getCityId());
            intent.putExtra("area", dataList.get(index).getAreaId());
            getActivity().setResult(RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onAddressManagerItemCheckChangedCallBack(int operateViewId, int index, boolean isChecked) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        presenter.getAddressList();
    }

    @Override
    public Map<String, Object> getParams(int requestCode) {

        // A request code that matches neither branch gets an empty map.
        Map<String, Object> params = new HashMap<>();
        if (requestCode == ADDRESS_MANAGER_GET_LIST) {
            params.put("type", 1);//1：收货地址

        } else if (requestCode == ADDRESS_MANAGER_DELETE) {
            // Example: confirming delete on row 2 sets operateIndex to 2, this line sends
            // dataList.get(2).getId(), and the index is set back to -1.
            params.put("id", dataList.get(operateIndex).getId());
            operateIndex = -1;
        }
        return params;
    }

    @Override
    public void success(int requestCode, Object object) {

        //接口返回数据
        if (requestCode == ADDRESS_MANAGER_GET_LIST) {
            // The cast assumes the presenter delivers a List<AddressBookBean> for this request
            // code.
            dataList = (List<AddressBookBean>) object;
            managerReceiptAdapter.setmDataList(dataList);
        } else if (requestCode == ADDRESS_MANAGER_DELETE) {
            //删除刷新一下
            presenter.getAddressList();
        }

    }

    @Override
    public void fail(int requestCode, Object object) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit screen (request code 101) reloads the list, so a
        // cancelled edit leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == 101) {
            presenter.getAddressList();
        }

    }
}
