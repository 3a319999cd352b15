/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * no registry serves. It is the served 2.x layout (com.scwang.smart.refresh.layout) under the 1.x
 * name: refreshing, loading more and their listeners are handled by the 2.x kernel. As in 1.x, a
 * layout that declares no header or footer gets a default one (here a line of text telling the
 * state); the 2.x kernel alone cannot refresh without a header.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // Layouts that declare no header or footer get only one line of state text here, where
        // SmartRefreshLayout 1.x by default makes an animated header and footer (BezierRadarHeader
        // and BallPulseFooter).
        setDefaultRefreshHeaderCreator((context, layout) -> new StateHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new StateFooter(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A header or footer that is one centred line of text.
     */
    private static class StateText extends SimpleComponent {
        final TextView text;

        StateText(Context context, String idleText) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(idleText);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            addView(text, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static class StateHeader extends StateText implements RefreshHeader {
        StateHeader(Context context) {
            super(context, "下拉可以刷新");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            super.onStateChanged(layout, oldState, newState);
            if (newState == RefreshState.ReleaseToRefresh) {
                text.setText("释放立即刷新");
            } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
                text.setText("正在刷新...");
            } else if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
                text.setText("下拉可以刷新");
            }
        }
    }

    private static class StateFooter extends StateText implements RefreshFooter {
        private boolean noMoreData;

        StateFooter(Context context) {
            super(context, "上拉加载更多");
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            super.onStateChanged(layout, oldState, newState);
            if (noMoreData) {
                return;
            }
            if (newState == RefreshState.ReleaseToLoad) {
                text.setText("释放立即加载");
            } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
                text.setText("正在加载...");
            } else if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
                text.setText("上拉加载更多");
            }
        }
    }
}
