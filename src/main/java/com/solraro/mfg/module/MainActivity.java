/*
 * Hosts four pages in a ViewPager kept in step with a tab bar. The pages are track (0), deliver
 * (1), bee store (2) and person (3). A tab tap switches the page without animation. Each page
 * selection marks the matching tab and sets the title from the main_tab string array. A "re_send"
 * bus event or a toTabOne call moves to a fixed page.
 */
package com.solraro.mfg.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solraro.mfg.R;
import com.solraro.mfg.module.main.MainBeeStoreFragment;
import com.solraro.mfg.module.main.MainDeliverFragment;
import com.solraro.mfg.module.main.MainPersonFragment;
import com.solraro.mfg.module.main.MainTrackFragment;
import com.solraro.mfglib.base.BaseActivity;
import com.solraro.mfglib.base.FragmentAdapter;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.view.tabbar.TabView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements TabView.TabItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_view)
    TabView tabView;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MainBeeStoreFragment mainBeeStoreFragment;
    private MainDeliverFragment mainDeliverFragment;
    private MainPersonFragment mainPersonFragment;
    private MainTrackFragment mainTrackFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        goBack.setVisibility(View.GONE);
        // This title stays until a page selection replaces it with the name from main_tab.
        tvTitle.setText(R.string.lib_search_text);
        tabView.setListener(this);
        mainBeeStoreFragment = MainBeeStoreFragment.newInstance();
        mainDeliverFragment = MainDeliverFragment.newInstance();
        mainPersonFragment = MainPersonFragment.newInstance();
        mainTrackFragment = MainTrackFragment.newInstance();
        // List order fixes the page positions used by toTabOne (0), the re_send event (1) and the
        // tab indices.
        List<Fragment> list = new ArrayList<>();
        list.add(mainTrackFragment);
        list.add(mainDeliverFragment);
        list.add(mainBeeStoreFragment);
        list.add(mainPersonFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 neighbours covers all other pages from any of the four, so no page is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Any "re_send" event switches to page 1, and the map content is ignored; the null that
        // MainDeliverFragment leaves after handling it is not an event. Observing with this
        // activity as owner ties delivery to its lifecycle.
        MyLiveDataBus.getInstance().with("re_send", Map.class).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(@Nullable Map obj) {
                if (obj != null) viewPager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void onClickTabItem(int position) {
        viewPager.setCurrentItem(position,false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabView.chooseItem(position);
        // main_tab must hold at least four entries, one for each page position, or this index
        // fails.
        tvTitle.setText(getResources().getStringArray(R.array.main_tab)[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Switches to the track page and passes type and index on to it. mainTrackFragment is set only
     * in initView, so this must not be called before then.
     */
    public void toTabOne(int type, int index) {
        viewPager.setCurrentItem(0);
        mainTrackFragment.setCurrent(type, index);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so it
        // and its pages stay alive.
        moveTaskToBack(true);
    }
}
