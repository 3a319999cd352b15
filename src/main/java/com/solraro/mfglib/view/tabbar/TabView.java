/*
 * Shows a fixed bar of four TabItem children (search, mail, mall, my), keeping exactly one
 * highlighted and reporting taps as positions 0 to 3. The constructor inflates the layout, wires
 * every item's click to this view, gives each item its icon and label, and highlights search. A
 * tap goes through onClick, which moves the highlight with updateItem and then tells the optional
 * listener. chooseItem moves the highlight from code through the same updateItem but never calls
 * the listener.
 */
package com.solraro.mfglib.view.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solraro.mfglib.R;

public class TabView extends LinearLayout implements View.OnClickListener {
    private Context context;

    TabItem tabSearch;
    TabItem tabMail;
    TabItem tabMall;
    TabItem tabMy;

    /**
     * Stays null until setListener is called; onClick then only updates the highlight.
     */
    private TabItemClickListener listener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(LayoutInflater.from(context).inflate(R.layout.lib_view_tab, this));
    }

    private void init(View view) {
        tabSearch = view.findViewById(R.id.tab_search);
        tabMail = view.findViewById(R.id.tab_mail);
        tabMall = view.findViewById(R.id.tab_mall);
        tabMy = view.findViewById(R.id.tab_my);

        tabSearch.setOnClickListener(this);
        tabMail.setOnClickListener(this);
        tabMall.setOnClickListener(this);
        tabMy.setOnClickListener(this);

        tabSearch.setItem(R.drawable.lib_tab_search_selector, R.string.lib_search_text);
        tabMail.setItem(R.drawable.lib_tab_mail_selector, R.string.lib_mail_text);
        tabMall.setItem(R.drawable.lib_tab_mall_selector, R.string.lib_mall_text);
        tabMy.setItem(R.drawable.lib_tab_my_selector, R.string.lib_my_text);

        // Search starts as the highlighted tab, so a highlight is shown before any tap or
        // chooseItem call.
        updateItem(R.id.tab_search);
    }

    @Override
    public void onClick(View view) {
        // The view id is what identifies the tab; the highlight is moved before the listener runs,
        // so the listener already sees the new selection.
        int id = view.getId();
        updateItem(id);
        // Position order matches chooseItem: search 0, mail 1, mall 2, my 3. An id outside these
        // four changes nothing and reports nothing.
        if (listener != null) {
            if (id == R.id.tab_search) {
                listener.onClickTabItem(0);
            } else if (id == R.id.tab_mail) {
                listener.onClickTabItem(1);
            } else if (id == R.id.tab_mall) {
                listener.onClickTabItem(2);
            } else if (id == R.id.tab_my) {
                listener.onClickTabItem(3);
            }
        }
    }

    /**
     * Changes only the highlight and does not notify the listener, so code can sync the bar to
     * other state without a feedback loop; values other than 0 to 3 are ignored and the current
     * highlight stays.
     */
    public void chooseItem(int postion) {
        switch (postion) {
            case 0:
                updateItem(R.id.tab_search);
                break;
            case 1:
                updateItem(R.id.tab_mail);
                break;
            case 2:
                updateItem(R.id.tab_mall);
                break;
            case 3:
                updateItem(R.id.tab_my);
                break;
        }
    }

    /**
     * Sets all four items in every branch, so exactly one stays selected; for example, the mail id
     * gives false, true, false, false. An unknown id leaves the previous selection as it was.
     */
    private void updateItem(int id) {
        if (id == R.id.tab_search) {
            tabSearch.setSelect(true);
            tabMail.setSelect(false);
            tabMall.setSelect(false);
            tabMy.setSelect(false);
        } else if (id == R.id.tab_mail) {
            tabSearch.setSelect(false);
            tabMail.setSelect(true);
            tabMall.setSelect(false);
            tabMy.setSelect(false);
        } else if (id == R.id.tab_mall) {
            tabSearch.setSelect(false);
            tabMail.setSelect(false);
            tabMall.setSelect(true);
            tabMy.setSelect(false);
        } else if (id == R.id.tab_my) {
            tabSearch.setSelect(false);
            tabMail.setSelect(false);
            tabMall.setSelect(false);
            tabMy.setSelect(true);
        }
    }

    public void setListener(TabItemClickListener listener) {
        this.listener = listener;
    }

    public interface TabItemClickListener {
        void onClickTabItem(int position);
    }
}
