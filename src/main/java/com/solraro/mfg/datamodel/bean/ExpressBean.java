package com.solraro.mfg.datamodel.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One express company a station works with. The picker shows its name.
 */
public class ExpressBean implements IPickerViewData {
    private String expressCompanyName;
    private String expressCompanyCode;

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    @Override
    public String getPickerViewText() {
        return expressCompanyName;
    }
}
