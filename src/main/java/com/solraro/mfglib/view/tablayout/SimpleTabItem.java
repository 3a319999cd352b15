/*
 * Shows one text tab from a bundled layout. It forwards taps on its text view to an optional
 * OnTitleClickListener and shows highlighting through the text view's selected state.
 */
package com.solraro.mfglib.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mfglib.R;

public class SimpleTabItem extends LinearLayout {
    private Context context;
    private TextView tv;
    private OnTitleClickListener titleClickListener;

    public SimpleTabItem(Context context) {
        this(context, null);
    }

    public SimpleTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(LayoutInflater.from(context).inflate(R.layout.lib_simple_tab_item, this));
    }

    private void init(View view) {
        tv = view.findViewById(R.id.tab_tv);
        // The listener field is read when the tap happens, not when it is registered, so
        // setTitleClickListener may be called before or after inflation. Only taps on the text
        // view are forwarded.
        tv.setOnClickListener(v -> {
            if (titleClickListener != null) {
                titleClickListener.clickTitle();
            }
        });
    }

    public void setTitle(String title) {
        tv.setText(title);
    }

    /**
     * Changes appearance only and does not fire the title click listener.
     */
    public void select(boolean select) {
        tv.setSelected(select);
    }

    public void setTitleClickListener(OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface OnTitleClickListener {
        void clickTitle();
    }
}
