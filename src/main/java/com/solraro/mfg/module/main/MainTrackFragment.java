/*
 * Shows two tracking pages, receive and mail, in a ViewPager that stays in step with a
 * SimpleTabLayout whose labels come from the track_tab string array. initView creates both child
 * fragments and gives them to a FragmentAdapter under the child fragment manager. It also routes
 * tab taps to the pager, and this class's page listener routes page changes back to the tab.
 * setCurrent lets a caller jump to a page and then to a sub-tab inside that page's fragment, so it
 * can only run after initView has filled the fields.
 */
package com.solraro.mfg.module.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.module.main.track.MailFragment;
import com.solraro.mfg.module.main.track.ReceiveFragment;
import com.solraro.mfglib.base.BaseFragment;
import com.solraro.mfglib.base.FragmentAdapter;
import com.solraro.mfglib.view.tablayout.SimpleTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainTrackFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab)
    SimpleTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Kept as fields so setCurrent forwards a sub-tab choice to the same instances the adapter
     * shows.
     */
    private ReceiveFragment receiveFragment;
    private MailFragment mailFragment;

    public static MainTrackFragment newInstance() {
        Log.i("MainTrackFragment", "newInstance: ");
        Bundle args = new Bundle();
        MainTrackFragment fragment = new MainTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_track_layout;
    }

    @Override
    protected void initView(View view) {
        Log.i("MainTrackFragment", "initView: ");
        // The array order must match the order the fragments are added below, because a tab index
        // goes straight to setCurrentItem: index 0 is the receive page and index 1 is the mail
        // page.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.track_tab));
        tab.setItems(strings);
        // Tab to pager runs here, and pager to tab runs in onPageSelected, so a tap or a swipe
        // leaves both showing the same index.
        tab.setOnSelectTab(index -> vp.setCurrentItem(index));

        receiveFragment = ReceiveFragment.newInstance();
        mailFragment = MailFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(receiveFragment);
        fragments.add(mailFragment);
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(this);
        // With only two pages, a limit of 2 keeps both child fragments attached, so swiping away
        // does not tear down the other page's list.
        vp.setOffscreenPageLimit(2);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab highlight when the user swipes instead of tapping.
        tab.select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any page other than 0 goes to the mail fragment. For example, setCurrent(1, 2) shows the
     * mail page with its sub-tab 2, and setCurrent(0, 1) shows the receive page with its sub-tab
     * 1.
     */
    public void setCurrent(int page, int child) {
        vp.setCurrentItem(page);
        if (page == 0) {
            receiveFragment.chooseTab(child);
        }else {
            mailFragment.chooseTab(child);
        }
    }
}
