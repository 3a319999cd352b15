/*
 * Binds the settings screen's title bar, version text and logout text to its fields, either from a
 * given root or from the activity window's decor view. Logout clicks go through a debounced
 * listener to the activity's onClick. The logout view is also kept here so unbind can detach its
 * listener after clearing the three fields; a second unbind throws instead of clearing again.
 */
package com.solraro.mfg.module.personcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    private View logoutView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
        // Looked up untyped so the same view can serve both the TextView field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        this.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.titlebar = null;
            target.settingVersion = null;
            target.logout = null;
            this.logoutView.setOnClickListener(null);
            this.logoutView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
