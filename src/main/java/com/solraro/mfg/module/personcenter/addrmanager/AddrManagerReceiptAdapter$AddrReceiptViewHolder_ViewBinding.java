/*
 * Looks up the five views of one receipt-address row in the row's root view and stores them in the
 * row holder's fields. The constructor fills all five fields, and unbind sets them back to null
 * and drops its own reference to the holder, so unbind works only once.
 */
package com.solraro.mfg.module.personcenter.addrmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class AddrManagerReceiptAdapter$AddrReceiptViewHolder_ViewBinding implements Unbinder {
  private AddrManagerReceiptAdapter.AddrReceiptViewHolder target;

  @UiThread
  public AddrManagerReceiptAdapter$AddrReceiptViewHolder_ViewBinding(
      AddrManagerReceiptAdapter.AddrReceiptViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the row layout must hold all five ids with these types.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addDeleteLayout = Utils.findRequiredViewAsType(source, R.id.add_delete_layout, "field 'addDeleteLayout'", LinearLayout.class);
    target.addEditLayout = Utils.findRequiredViewAsType(source, R.id.add_edit_layout, "field 'addEditLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrManagerReceiptAdapter.AddrReceiptViewHolder target = this.target;
    // After the first unbind the target is null, so any repeat call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addDeleteLayout = null;
    target.addEditLayout = null;
  }
}
