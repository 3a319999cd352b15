package com.solraro.mfglib.view.select;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solraro.mfglib.R;

import java.util.List;

/**
 * A row of tabs of which one is selected, index 0 at first. Tapping a tab or calling select
 * selects it and tells the callback.
 */
public class SelectView extends LinearLayout {
    private SelectCallback selectCallback;
    private int current = 0;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * Adds one tab per title, after any tabs already there.
     */
    public void addItems(List<String> items) {
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.mfglib_select_on),
                        ContextCompat.getColor(getContext(), R.color.mfglib_select_off)});
        for (String item : items) {
            int index = getChildCount();
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextColor(colors);
            tv.setGravity(Gravity.CENTER);
            int padding = getResources().getDimensionPixelSize(R.dimen.mfglib_select_padding);
            tv.setPadding(0, padding, 0, padding);
            tv.setSelected(index == current);
            tv.setOnClickListener(v -> select(index));
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects the tab at index and tells the callback, also when it was selected already.
     */
    public void select(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (selectCallback != null) {
            selectCallback.select(index);
        }
    }

    public int getCurrent() {
        return current;
    }

    public interface SelectCallback {
        void select(int index);
    }
}
