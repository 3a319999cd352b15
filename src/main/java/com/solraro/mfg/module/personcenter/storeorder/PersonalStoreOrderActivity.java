/*
 * Shows store orders as a title bar, a tab strip and a pager of five order fragments. The title
 * bar's left button closes the screen. initView builds the fragments in tab order and keeps tabs
 * and pager in step both ways: the tab callback moves the pager, and onPageSelected moves the tab.
 * The intent extra "displayIndex" picks the page shown first.
 */
package com.solraro.mfg.module.personcenter.storeorder;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.base.BaseActivity;
import com.solraro.mfglib.base.FragmentAdapter;
import com.solraro.mfglib.view.tablayout.SimpleTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalStoreOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TitleBarClickListener {
    @BindView(R.id.tab)
    SimpleTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    private int mDisplayIndex = 0;

    @Override
    protected void initView() {
        // Defaults to index 0 when the extra is absent. The value indexes both the tab list and
        // the page list, so it must lie in 0..4.
        mDisplayIndex = getIntent().getIntExtra("displayIndex",0);
        immersionColor();
        titlebar.setTitleBarText(getResources().getString(R.string.order_list));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(this);

        // Tab labels must be in the same order as the fragment list below, since a tab position is
        // used directly as a page position.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.personal_shoppingorder_array));
        tab.setItems(items);
        tab.setOnSelectTab((position) -> vp.setCurrentItem(position));
        List<Fragment> fragmentList = new ArrayList<>();
        // Page indexes 0..4 carry the codes 100, 0, 2, 999 and -1, in that order.
        fragmentList.add(StoreOrderFragment.newInstance(100));
        fragmentList.add(StoreOrderFragment.newInstance(0));
        fragmentList.add(StoreOrderFragment.newInstance(2));
        fragmentList.add(StoreOrderFragment.newInstance(999));
        fragmentList.add(StoreOrderFragment.newInstance(-1));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(this);
        // With five pages, a limit of five keeps every fragment alive once it is created.
        vp.setOffscreenPageLimit(5);

        // Tab and pager start on the same index, so the highlighted tab matches the visible page.
        tab.select(mDisplayIndex);
        vp.setCurrentItem(mDisplayIndex);
    }

    @Override
    public void onTitleBarClickListener(int index) {
        // Only the left (back) button closes the screen; other title bar clicks are ignored.
        if (index == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the tab strip so the highlighted tab follows the page.
        tab.select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_storeorder_layout;
    }


}
