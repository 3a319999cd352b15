/*
 * Builds a row of SimpleTabItem tabs from a list of titles and keeps one highlighted. setItems
 * replaces every child of the inner root group and records how many there are. Each item's tap
 * calls select with its own index and then the optional OnSelectTab callback. select walks that
 * recorded count and highlights only the matching index.
 */
package com.solraro.mfglib.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solraro.mfglib.R;

import java.util.List;

public class SimpleTabLayout extends LinearLayout {
    private Context context;
    private LinearLayout root;
    /**
     * Holds the number of tabs rather than the titles themselves; select relies on it as the bound
     * for root's children.
     */
    private int titles;
    private LinearLayout.LayoutParams layoutParams;

    private OnSelectTab onSelectTab;

    public SimpleTabLayout(Context context) {
        this(context, null);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(LayoutInflater.from(context).inflate(R.layout.lib_simple_tab_layout, this));
    }

    private void init(View view) {
        root = view.findViewById(R.id.root_group);
        // Zero width with weight 1 splits the row width equally among the tabs; all items are
        // added with this one object.
        layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    public SimpleTabLayout setItems(List<String> titles) {
        return setItems(titles, 0);
    }

    public SimpleTabLayout setItems(List<String> titles, int selectPosition) {
        this.titles = titles.size();
        // Clearing the old tabs lets setItems be called again to replace them rather than add
        // more.
        root.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            SimpleTabItem item = new SimpleTabItem(context);
            item.setTitle(titles.get(i));
            // A per-iteration copy of i is needed because the lambda can only capture effectively
            // final values.
            int j = i;
            item.setTitleClickListener(() -> {
                select(j);
                if (onSelectTab != null) {
                    onSelectTab.select(j);
                }
            });
            // If selectPosition is outside 0 to size minus 1, no tab starts highlighted.
            if (selectPosition == i) {
                item.select(true);
            }
            root.addView(item, layoutParams);
        }
        return this;
    }

    /**
     * Deselects every other tab; for example, with 3 tabs select(1) gives false, true, false. A
     * position out of range clears all of them. The cast holds because setItems only adds
     * SimpleTabItem children.
     */
    public void select(int position) {
        for (int i = 0; i < titles; i++) {
            if (position == i) {
                ((SimpleTabItem) root.getChildAt(i)).select(true);
            } else {
                ((SimpleTabItem) root.getChildAt(i)).select(false);
            }
        }
    }

    public void setOnSelectTab(OnSelectTab onSelectTab) {
        this.onSelectTab = onSelectTab;
    }

    public interface OnSelectTab {
        void select(int position);
    }
}
