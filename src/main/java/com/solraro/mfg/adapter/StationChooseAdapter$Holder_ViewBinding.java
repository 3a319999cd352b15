/*
 * Binds the checkbox, distance and name views of a station row into StationChooseAdapter.Holder.
 * The checkbox's clicks are routed to Holder.onViewClicked. unbind clears the fields and removes
 * that click listener.
 */
package com.solraro.mfg.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class StationChooseAdapter$Holder_ViewBinding implements Unbinder {
  private StationChooseAdapter.Holder target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View chooseView;

  @UiThread
  public StationChooseAdapter$Holder_ViewBinding(final StationChooseAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'onViewClicked'");
    target.choose = Utils.castView(view, R.id.choose, "field 'choose'", CheckBox.class);
    chooseView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, so a double
    // tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationChooseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose = null;
    target.itemDistance = null;
    target.itemName = null;

    // Detaching the listener stops later clicks from reaching a holder whose fields are now null.
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
