/*
 * Callbacks through which a list row reports a click or a check change, each with its row
 * position.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

public interface AddressManagerItemOperateCallBack {
    /**
     * 删除 & 编辑操作
     */
    void onAddressManagerItemOperateCallBack(int type,int position);

    /**
     * 选择默认
     */
    void onAddressManagerItemCheckChangedCallBack(int type,int position,boolean isChecked);


}
