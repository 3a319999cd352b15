/*
 * Looks up the six views of one send-address row, including the default CheckBox, and stores them
 * in the row holder's fields. unbind sets every field back to null and drops the holder, and a
 * second call throws IllegalStateException.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class AddrManagerSendAdapter$AddrSendViewHolder_ViewBinding implements Unbinder {
  private AddrManagerSendAdapter.AddrSendViewHolder target;

  @UiThread
  public AddrManagerSendAdapter$AddrSendViewHolder_ViewBinding(
      AddrManagerSendAdapter.AddrSendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing from the row or the view has
    // another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addDeleteLayout = Utils.findRequiredViewAsType(source, R.id.add_delete_layout, "field 'addDeleteLayout'", LinearLayout.class);
    target.addEditLayout = Utils.findRequiredViewAsType(source, R.id.add_edit_layout, "field 'addEditLayout'", LinearLayout.class);
    // add_default must be a CheckBox, because the adapter both sets and reads its checked state.
    target.addDefault = Utils.findRequiredViewAsType(source, R.id.add_default, "field 'addDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrManagerSendAdapter.AddrSendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat unbind stops at the null check above.
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addDeleteLayout = null;
    target.addEditLayout = null;
    target.addDefault = null;
  }
}
