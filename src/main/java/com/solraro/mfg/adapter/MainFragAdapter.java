/*
 * Supplies the four fixed home pages to a ViewPager. getItem creates each page's fragment on first
 * request through its newInstance and caches it in a field. Later requests for the same position
 * return that same object.
 */
package com.solraro.mfg.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solraro.mfg.module.main.MainBeeStoreFragment;
import com.solraro.mfg.module.main.MainDeliverFragment;
import com.solraro.mfg.module.main.MainPersonFragment;
import com.solraro.mfg.module.main.MainTrackFragment;

import java.util.List;

/**
 * 首页 fragment
 */
public class MainFragAdapter extends FragmentPagerAdapter {

    private MainTrackFragment mainTrackFragment;
    private MainDeliverFragment mainDeliverFragment;
    private MainBeeStoreFragment mainBeeStoreFragment;
    private MainPersonFragment mainPersonFragment;

    public MainFragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the track, deliver, bee store and person pages; any other
        // position returns null.
        switch (position) {
            case 0:
                if (mainTrackFragment == null) {
                    mainTrackFragment = MainTrackFragment.newInstance();
                }
                return mainTrackFragment;
            case 1:
                if (mainDeliverFragment == null) {
                    mainDeliverFragment = MainDeliverFragment.newInstance();
                }
                return mainDeliverFragment;
            case 2:
                if (mainBeeStoreFragment == null) {
                    mainBeeStoreFragment = MainBeeStoreFragment.newInstance();
                }
                return mainBeeStoreFragment;
            case 3:
                if (mainPersonFragment == null) {
                    mainPersonFragment = MainPersonFragment.newInstance();
                }
                return mainPersonFragment;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        // This must match the cases in getItem; a larger count without a new case makes getItem
        // return null.
        return 4;
    }

}
