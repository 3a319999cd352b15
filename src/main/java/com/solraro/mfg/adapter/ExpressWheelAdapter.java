package com.solraro.mfg.adapter;

import com.solraro.mfg.datamodel.bean.ExpressBean;
import com.solraro.mfglib.view.PickerView;

import java.util.List;

/**
 * Wheel rows of the express picker: one company name per row, in list order.
 */
public class ExpressWheelAdapter implements PickerView.WheelAdapter<String> {
    private final List<ExpressBean> list;

    public ExpressWheelAdapter(List<ExpressBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getExpressCompanyName();
    }

    /**
     * The row of the company with this name, or -1.
     */
    @Override
    public int indexOf(String name) {
        for (int i = 0; i < getItemsCount(); i++) {
            if (getItem(i) != null && getItem(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
