/*
 * Connects PersonalAddrManagerNewActivity to its layout. Each annotated field is looked up by id
 * and assigned to the activity. The click listeners of the contacts, location, area, clear and
 * save views are routed to the activity's onClick. Those five views are kept so unbind can detach
 * their listeners, and unbind nulls every field the constructor set.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class PersonalAddrManagerNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private PersonalAddrManagerNewActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View contactsView;
    private View locationView;
    private View selectAddrView;
    private View clearView;
    private View saveView;

    public PersonalAddrManagerNewActivity_ViewBinding(PersonalAddrManagerNewActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalAddrManagerNewActivity_ViewBinding(final PersonalAddrManagerNewActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type; the
        // description string names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onClick'");
        target.contacts = Utils.castView(view, R.id.contacts, "field 'contacts'", ImageView.class);
        contactsView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClick'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_addr, "field 'selectAddr' and method 'onClick'");
        target.selectAddr = Utils.castView(view, R.id.select_addr, "field 'selectAddr'", TextView.class);
        selectAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
        target.setDefault = Utils.findRequiredViewAsType(source, R.id.set_default, "field 'setDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        PersonalAddrManagerNewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbind.
        target.name = null;
        target.contacts = null;
        target.location = null;
        target.selectAddr = null;
        target.addressDetail = null;
        target.setDefault = null;
        target.clear = null;
        target.phone = null;
        target.save = null;
        target.titlebar = null;

        // Removing the listeners drops each view's reference back to the activity through target.
        contactsView.setOnClickListener(null);
        contactsView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        selectAddrView.setOnClickListener(null);
        selectAddrView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
