/*
 * Shows a titled screen of frequently asked questions grouped under headings. initView sets up the
 * title bar, a vertical list with divider decoration and its adapter, then asks the presenter for
 * the FAQ groups. success swaps in the returned list and refreshes the adapter, while fail leaves
 * the current list in place. Each row binds one group: its heading goes in the title and each
 * question in the group becomes an FAQView inside the row's container. The adapter reads the
 * activity's data field on every call, so replacing that field and calling notifyDataSetChanged is
 * all a refresh needs.
 */
package com.solraro.mfg.module.personcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.FAQBean;
import com.solraro.mfg.mvp.contract.HelperContract;
import com.solraro.mfg.mvp.presenter.HelperPresenter;
import com.solraro.mfg.view.FAQView;
import com.solraro.mfg.view.ctrls.recycleviewspace.SpacesItemDecoration;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarClickListener;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;
import com.solraro.mfglib.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelperActivity extends BaseMvpActivity<HelperPresenter> implements HelperContract.View, TitleBarClickListener {
    private FAQAdapter faqAdapter;
    /**
     * Starts empty so the list shows no rows until the presenter delivers a result.
     */
    private List<FAQBean> data = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @Override
    public Map<String, Object> getParams(int method) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_layout;
    }

    @Override
    protected void initView() {
        immersionColor();
        this.titlebar.setTitleBarText("常见问题");
        this.titlebar.setTitlebarStyle(TitleBarView.TitleBarStyle.E_LEFT_CENTER);
        this.titlebar.setTitleBarLeftImageView(getDrawable(R.mipmap.ic_return));
        this.titlebar.setListener(this);
        this.faqAdapter = new FAQAdapter();
        this.rv.setLayoutManager(new LinearLayoutManager(this));
        this.rv.setAdapter(this.faqAdapter);
        this.rv.addItemDecoration(new SpacesItemDecoration(8, true).setColor(R.color.line_2));
        // Loading starts only after the adapter is attached, so a result arriving through success
        // finds the adapter already set.
        this.presenter.getFaq();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onTitleBarClickListener(int event) {
        // Only the left (back) button closes the screen. Other title-bar events are ignored.
        if (event == TitleBarView.K_TITLE_LEFT_INDEX) {
            finish();
        }
    }

    @Override
    public void success(int method, Object result) {
        // The result list is used as given, not copied. It must hold FAQBean items, or set fails
        // while rows are bound.
        this.data = (List) result;
        this.faqAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(int method, Object result) {
    }

    class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches rows itself.
            return new Holder(LayoutInflater.from(HelperActivity.this).inflate(R.layout.item_helper_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Binding is left to the holder, which reads the group at this position from the
            // activity's current list.
            holder.set(position);
        }

        @Override
        public int getItemCount() {
            return HelperActivity.this.data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_sub)
            LinearLayout itemSub;
            @BindView(R.id.item_title)
            TextView itemTitle;

            public Holder(View itemView) {
                super(itemView);
                // Fields are bound once per holder; recycled holders keep them and only set runs
                // again.
                ButterKnife.bind(this, itemView);
            }

            public void set(int position) {
                // The same index is read twice from the list; position stays below data.size()
                // because RecyclerView binds only positions under getItemCount.
                this.itemTitle.setText(HelperActivity.this.data.get(position).getGroup());
                addList(HelperActivity.this.data.get(position).getList());
            }

            /**
             * Replaces the row's FAQViews with one per entry in list order and passes the entry's
             * index within the group. An empty list leaves none.
             */
            private void addList(List<FAQBean.ListBean> data) {
                // Clearing first matters because holders are recycled: without it a row would keep
                // the previous group's questions beneath the new ones.
                this.itemSub.removeAllViews();
                for (int i = 0; i < data.size(); i++) {
                    FAQView faqView = new FAQView(HelperActivity.this);
                    faqView.initData(data.get(i), i);
                    this.itemSub.addView(faqView);
                }
            }
        }
    }
}
