/*
 * Binds the search page's views into StationSearchActivity and sends taps on the address selector
 * and the search text to its onViewClicked method. Both the views and those two listeners are set
 * in the constructor. unbind clears the activity's fields, removes the listeners and may run only
 * once.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class StationSearchActivity_ViewBinding implements Unbinder {
  private StationSearchActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View selectAddrView;

  private View searchTextView;

  @UiThread
  public StationSearchActivity_ViewBinding(StationSearchActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationSearchActivity_ViewBinding(final StationSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    // Found as a plain View first, then cast, because the same view serves both as a field and as
    // a click target; the message names both.
    view = Utils.findRequiredView(source, R.id.select_addr, "field 'selectAddr' and method 'onViewClicked'");
    target.selectAddr = Utils.castView(view, R.id.select_addr, "field 'selectAddr'", TextView.class);
    selectAddrView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, so a double tap starts one search or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than the field, so taps still reach the
        // activity.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationSearchActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rightArrow = null;
    target.selectAddr = null;
    target.searchText = null;
    target.searchEdit = null;
    target.recycleView = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    selectAddrView.setOnClickListener(null);
    selectAddrView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
