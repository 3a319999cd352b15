package com.solraro.mfg.datamodel.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One goods type of the system dictionary: text is shown, value is sent with an order.
 */
public class GoodsBean implements IPickerViewData {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
