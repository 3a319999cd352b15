/*
 * Shows the location layout through the base activity, and initView sets nothing up, so the screen
 * stays static.
 */
package com.solraro.mfg.module;

import com.solraro.mfg.R;
import com.solraro.mfglib.base.BaseActivity;

public class LocationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_location_layout;
    }

    @Override
    protected void initView() {

    }
}
