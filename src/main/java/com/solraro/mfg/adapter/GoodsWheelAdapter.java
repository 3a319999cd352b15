package com.solraro.mfg.adapter;

import com.solraro.mfg.datamodel.bean.GoodsBean;
import com.solraro.mfglib.view.PickerView;

import java.util.List;

/**
 * Wheel rows of the goods type picker: one type text per row, in list order.
 */
public class GoodsWheelAdapter implements PickerView.WheelAdapter<String> {
    private final List<GoodsBean> list;

    public GoodsWheelAdapter(List<GoodsBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getText();
    }

    /**
     * The row of the goods type with this text, or -1.
     */
    @Override
    public int indexOf(String text) {
        for (int i = 0; i < getItemsCount(); i++) {
            if (getItem(i) != null && getItem(i).equals(text)) {
                return i;
            }
        }
        return -1;
    }
}
