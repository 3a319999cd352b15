/*
 * Fills a FAQ row holder's title text and sub-item container from the row's inflated view, and on
 * unbind clears both and drops the holder, throwing if called a second time. A missing id fails
 * during lookup with the quoted field description.
 */
package com.solraro.mfg.module.personcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class HelperActivity$FAQAdapter$Holder_ViewBinding implements Unbinder {
    private HelperActivity.FAQAdapter.Holder target;

    public HelperActivity$FAQAdapter$Holder_ViewBinding(HelperActivity.FAQAdapter.Holder target, View source) {
        this.target = target;
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemSub = Utils.findRequiredViewAsType(source, R.id.item_sub, "field 'itemSub'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HelperActivity.FAQAdapter.Holder target = this.target;
        if (target != null) {
            this.target = null;
            target.itemTitle = null;
            target.itemSub = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
