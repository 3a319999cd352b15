/*
 * Hosts the address screens as two pager tabs: the send list first, then the receipt list, each
 * given the needResult flag from the intent. The tab strip and the pager follow each other, with
 * onSelectTab moving the pager and onPageSelected marking the tab. mDisplayIndex records the
 * current page and sets both the add button's text and the AddType passed to the form. The
 * intent's "type" extra chooses the opening page, and the title bar's left button closes the
 * screen.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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

/**
 * Tab   Fragment 模式
 */
public class PersonalAddrManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TitleBarClickListener {
    @BindView(R.id.addrmanager_add)
    TextView addrmanagerAdd;
    @BindView(R.id.tab)
    SimpleTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.titlebar)
    TitleBarView titlebar;



    /**
     * Changes only in onPageSelected; 0 means the send tab and any other value the receipt tab.
     */
    private int mDisplayIndex = 0;
    private boolean needResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_addrmanager_layout;
    }

    @Override
    protected void initView() {
        immersionColor();

        titlebar.setTitleBarText(getString(R.string.personal_addressmanager_title));
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        titlebar.setListener(this);
        int index=getIntent().getIntExtra("type",0);
        // Read before loadSubFragments because newInstance copies the flag into each fragment when
        // it is created.
        needResult =getIntent().getBooleanExtra("needResult",false);
        loadSubFragments();
        // AddType follows the current tab. That tab's fragment starts the form with code 101, so
        // its code-101 reload runs after a save.
        addrmanagerAdd.setOnClickListener(view->{
            Intent intent=new Intent(this,PersonalAddrManagerNewActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("AddType",mDisplayIndex);
            intent.putExtras(bundle);
            ((FragmentAdapter) vp.getAdapter()).getItem(mDisplayIndex).startActivityForResult(intent, 101);
        });
        // The page listener is already registered, so opening with type 1 fires onPageSelected,
        // which sets mDisplayIndex to 1 and switches the button to the receipt text. Type 0 leaves
        // the defaults as they were.
        vp.setCurrentItem(index);
    }

    private void loadSubFragments() {

        List<String> titles= Arrays.asList(getResources().getStringArray(R.array.personal_addrmanager_tab));
        tab.setItems(titles);
        tab.setOnSelectTab(index -> vp.setCurrentItem(index));
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(AddrManagerSendFragment.newInstance(needResult));
        fragments.add(AddrManagerReceiptFragment.newInstance(needResult));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(this);
        // A limit of 2 with only two pages keeps both fragments alive, so the tab not on screen
        // keeps its loaded list.
        vp.setOffscreenPageLimit(2);
        updateAddBtn();
    }

    /**
     * Called once at setup with index 0 and again on every page change, so the label always
     * matches the visible tab.
     */
    private void updateAddBtn() {
        if (mDisplayIndex == 0) {
            addrmanagerAdd.setText(getString(R.string.personal_addrmanager_add_send));
        } else {
            addrmanagerAdd.setText(getString(R.string.personal_addrmanager_add_receipt));
        }
    }

    @Override
    public void onTitleBarClickListener(int eventId) {
        if (eventId == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks the tab when the user swipes the pager; tab taps travel the other way through
        // onSelectTab.
        tab.select(position);
        mDisplayIndex = position;
        updateAddBtn();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
