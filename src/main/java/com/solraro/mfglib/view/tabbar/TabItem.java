/*
 * Displays one tab: an icon above or beside a label, both taken from a bundled layout, where
 * setItem fills them from resource ids and setSelect switches their selected state together so
 * state-dependent drawables and text colors change as one.
 */
package com.solraro.mfglib.view.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solraro.mfglib.R;

public class TabItem extends LinearLayout {
    private Context context;

    ImageView itemIcon;
    TextView itemText;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the inflate root attaches the layout's children to this view and returns
        // this view, so init can look up the icon and text views on it.
        init(LayoutInflater.from(context).inflate(R.layout.lib_view_tab_item, this));
    }

    private void init(View view) {
        itemIcon = view.findViewById(R.id.tab_item_icon);
        itemText = view.findViewById(R.id.tab_item_text);
    }

    /**
     * Both arguments are resource ids (a drawable and a string), not a drawable or text value;
     * they are resolved through the stored context.
     */
    public void setItem(int icon, int text) {
        itemIcon.setImageDrawable(context.getResources().getDrawable(icon));
        itemText.setText(context.getResources().getString(text));
    }

    public void setSelect(boolean select) {
        itemIcon.setSelected(select);
        itemText.setSelected(select);
    }
}
