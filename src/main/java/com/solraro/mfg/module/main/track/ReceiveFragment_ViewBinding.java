/*
 * Wires a receive-list fragment's views to its fields and routes two bottom-bar clicks to one
 * click handler. The constructor looks up each required view in the given root by id, casts it to
 * the field's type and stores it on the fragment. The check box and the one-key pick text also get
 * a debounced listener that calls onViewClicked with the clicked view, so the handler must tell
 * the two apart by id. Both clickable views are also kept here so unbind can detach their
 * listeners after clearing every fragment field.
 */
package com.solraro.mfg.module.main.track;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfglib.view.select.SelectView;

public class ReceiveFragment_ViewBinding implements Unbinder {
    private ReceiveFragment target;
    /**
     * Kept only so unbind can remove the listener, since clearing the fragment field alone would
     * not detach it.
     */
    private View bottomCheckView;
    private View bottomOneKeyPickView;

    public ReceiveFragment_ViewBinding(final ReceiveFragment target, View source) {
        this.target = target;
        target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", SelectView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
        // Looked up as a plain View first so the same instance can serve both the typed field and
        // the click listener; a missing id fails here with the quoted description.
        View view = Utils.findRequiredView(source, R.id.bottom_check, "field 'bottomCheck' and method 'onViewClicked'");
        target.bottomCheck = Utils.castView(view, R.id.bottom_check, "field 'bottomCheck'", CheckBox.class);
        this.bottomCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomHaveSelect = Utils.findRequiredViewAsType(source, R.id.bottom_have_select, "field 'bottomHaveSelect'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.bottom_one_key_pick, "field 'bottomOneKeyPick' and method 'onViewClicked'");
        target.bottomOneKeyPick = Utils.castView(view2, R.id.bottom_one_key_pick, "field 'bottomOneKeyPick'", TextView.class);
        this.bottomOneKeyPickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        ReceiveFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.selectView = null;
            target.refresh = null;
            target.rv = null;
            target.bottomCheck = null;
            target.bottomHaveSelect = null;
            target.bottomOneKeyPick = null;
            target.bottom = null;
            target.noData = null;
            // Listeners are removed so the views stop holding the anonymous classes that reference
            // the fragment.
            this.bottomCheckView.setOnClickListener(null);
            this.bottomCheckView = null;
            this.bottomOneKeyPickView.setOnClickListener(null);
            this.bottomOneKeyPickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
