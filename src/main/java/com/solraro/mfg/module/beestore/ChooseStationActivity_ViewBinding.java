/*
 * Binds the title and both list fields of ChooseStationActivity from a source view and sends
 * clicks on the back and search views to onViewClicked. unbind clears those fields and listeners
 * and may run only once.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class ChooseStationActivity_ViewBinding implements Unbinder {
  private ChooseStationActivity target;
  private View goBackView;
  private View toSearchStationView;
  
  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  public ChooseStationActivity_ViewBinding(ChooseStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  public ChooseStationActivity_ViewBinding(final ChooseStationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.commonRv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'commonRv'", RecyclerView.class);
    target.nearbyRv = Utils.findRequiredViewAsType(source, R.id.nearby_rv, "field 'nearbyRv'", RecyclerView.class);
    // The back view has no field on the activity; its reference is kept only so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    // The debouncing listener ignores a second tap until the main thread re-enables clicks, which
    // helps avoid starting the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_search_station, "method 'onViewClicked'");
    toSearchStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
  
  @Override
  public void unbind() {
    ChooseStationActivity target = this.target;
    // A second unbind throws here instead of reaching the views it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.commonRv = null;
    target.nearbyRv = null;

    goBackView.setOnClickListener(null);
    goBackView = null;
    toSearchStationView.setOnClickListener(null);
    toSearchStationView = null;
  }
}
