/*
 * Binds the FAQ screen's title bar and list to its fields, either from a given root view or,
 * through the one-argument constructor, from the activity window's decor view. unbind clears both
 * fields and drops the activity, and throws if the bindings were already cleared.
 */
package com.solraro.mfg.module.personcenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class HelperActivity_ViewBinding implements Unbinder {
    private HelperActivity target;

    public HelperActivity_ViewBinding(HelperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelperActivity_ViewBinding(HelperActivity target, View source) {
        this.target = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HelperActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.titlebar = null;
            target.rv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
