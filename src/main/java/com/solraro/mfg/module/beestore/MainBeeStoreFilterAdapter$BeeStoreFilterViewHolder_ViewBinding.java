/*
 * Connects the filter row's title TextView to its holder: the constructor finds R.id.filter_title
 * in the row view and stores it in filterTitle, and unbind clears it again.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class MainBeeStoreFilterAdapter$BeeStoreFilterViewHolder_ViewBinding implements Unbinder {
  private MainBeeStoreFilterAdapter.BeeStoreFilterViewHolder target;

  public MainBeeStoreFilterAdapter$BeeStoreFilterViewHolder_ViewBinding(MainBeeStoreFilterAdapter.BeeStoreFilterViewHolder target,
      View source) {
    this.target = target;

    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainBeeStoreFilterAdapter.BeeStoreFilterViewHolder target = this.target;
    // unbind works only once, because target is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitle = null;
  }
}
