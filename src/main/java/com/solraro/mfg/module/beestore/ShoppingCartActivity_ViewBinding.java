/*
 * Binds ShoppingCartActivity's views. The constructor finds every required view by id under a root
 * view, casts each into the matching activity field, and puts debounced click listeners on the
 * checkbox and the order button that forward to onViewClicked. unbind undoes all of this, clearing
 * the fields and both listeners, and may run only once.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfg.view.ctrls.titlebar.TitleBarView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View checkboxView;

  private View commitorderView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup fails with this description if the id is missing from the layout; the view is
    // kept in checkboxView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    // The debouncing listener passes a click on through doClick and drops repeat clicks that come
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.totalprice, "field 'totalprice'", TextView.class);
    target.orgtotalprice = Utils.findRequiredViewAsType(source, R.id.orgtotalprice, "field 'orgtotalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitorder, "field 'commitorder' and method 'onViewClicked'");
    target.commitorder = Utils.castView(view, R.id.commitorder, "field 'commitorder'", TextView.class);
    commitorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.checkbox = null;
    target.totalprice = null;
    target.orgtotalprice = null;
    target.commitorder = null;
    target.noData = null;
    target.bottomLayout = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    commitorderView.setOnClickListener(null);
    commitorderView = null;
  }
}
