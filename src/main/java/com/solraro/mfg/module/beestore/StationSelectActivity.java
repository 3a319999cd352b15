/*
 * Shows a list of station groups, each a header row with its stations below, and a title bar whose
 * back button closes the screen. initView styles the title bar, then initRecycleView fills
 * stationGroups through test() before handing that same list to the adapter. Tapping any group
 * header passes this activity's own launch intent on to StationSearchActivity and closes this
 * screen.
 */
package com.solraro.mfg.module.beestore;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.githang.groundrecycleradapter.GroupItemDecoration;
import com.githang.groundrecycleradapter.OnChildClickListener;
import com.githang.groundrecycleradapter.OnGroupClickListener;
import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.StationGroupBean;
import com.solraro.mfg.datamodel.StationInfoBean;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StationSelectActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private StationSelectAdapter stationGroupAdapter;
    /**
     * The adapter is given this list object, not a copy made here, so groups added to it before
     * notifyDataSetChanged are the rows shown.
     */
    private List<StationGroupBean> stationGroups=new ArrayList();

    @Override
    protected void initView() {
        immersionColor();
        titlebar.setTitleBarText("选择驿站");
        titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        // Every title-bar click closes the screen, whatever clickType is reported.
        titlebar.setListener(new TitleBarClickListener() {
            @Override
            public void onTitleBarClickListener(int clickType) {

                finish();
            }
        });
        initRecycleView();

    }

    private void initRecycleView() {
        // Filling the groups first means the adapter built below already holds all three when the
        // list is attached.
        test();
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        stationGroupAdapter = new StationSelectAdapter(this,stationGroups);
        stationGroupAdapter.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public void onGroupItemClick(View view, int i) {

                // Reuses the intent that started this screen, so its extras travel on to the
                // search screen; only the target class is changed.
                Intent intent = getIntent();
                intent.setClass(StationSelectActivity.this,StationSearchActivity.class);
                startActivityForResult(intent,8888);
                // finish() runs straight after the launch, so this screen leaves the back stack
                // and the search screen takes its place.
                finish();
            }
        });
        stationGroupAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int i, int i1) {
            }
        });
        // The decoration is built from the adapter and gets two drawables, set below as the title
        // divider and the child divider.
        GroupItemDecoration groupItemDecoration = new GroupItemDecoration(stationGroupAdapter);
        groupItemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        groupItemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        recycleView.addItemDecoration(groupItemDecoration);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(stationGroupAdapter);
        stationGroupAdapter.notifyDataSetChanged();
    }

    private void test() {
        for (int i=0;i<3;i++){
            StationGroupBean bean = new StationGroupBean();
            bean.setName("附近驿站"+(i));
            if(i==2){
                bean.setName("查找驿站");
            }else {
                bean.setName("附近驿站"+(i));
                for (int j=0;j<3;j++){
                    StationInfoBean infoBean = new StationInfoBean();
                    infoBean.setSelected(false);
                    infoBean.setDistance("<12.53KM");
                    infoBean.setContactPhone("13333333333");
                    infoBean.setName("中航国际asdsdas"+(j));
                    bean.getMembers().add(infoBean);
                }
            }
            stationGroups.add(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_layout;
    }
}
