/*
 * An expandable question-and-answer row that inflates its layout into itself and binds the title
 * and answer views. initData shows a numbered title with an up or down arrow and sets the answer's
 * visibility from the item's open flag. Tapping the title flips that flag, so a rebound view shows
 * the same state.
 */
package com.solraro.mfg.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.FAQBean;

public class FAQView extends LinearLayout {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    private final Context context;
    private Drawable up, down;

    public FAQView(Context context) {
        this(context, null);
    }

    public FAQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Bounds are set here because setCompoundDrawables draws a drawable at its current bounds,
        // and empty bounds would leave the arrow invisible.
        this.up = context.getResources().getDrawable(R.mipmap.ic_up);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        this.down = context.getResources().getDrawable(R.mipmap.ic_down);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        // Inflating with this as parent attaches the layout, so the ids bound next are found
        // inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.faq_view, this);
        ButterKnife.bind(this, view);
    }

    public void initData(FAQBean.ListBean item, int position) {
        // The int addition happens first: position 0 with title "Refund" gives "1.Refund".
        title.setText(position + 1 + "." + item.getTitle());
        desc.setText(item.getContent());
        desc.setVisibility(item.isIsOpen() ? VISIBLE : GONE);
        title.setCompoundDrawables(null, null, item.isIsOpen() ? up : down, null);
        // The listener is replaced on each call and toggles the bean itself.
        title.setOnClickListener(view -> {
            item.setIsOpen(!item.isIsOpen());
            desc.setVisibility(item.isIsOpen() ? VISIBLE : GONE);
            title.setCompoundDrawables(null, null, item.isIsOpen() ? up : down, null);
        });
    }
}
