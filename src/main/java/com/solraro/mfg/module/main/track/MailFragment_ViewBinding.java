/*
 * Looks up the select bar, list, refresh layout and empty-state label of a MailFragment by id and
 * assigns them to its fields. unbind clears those fields and drops the fragment reference, so a
 * binding can be cleared only once. A missing or wrongly typed view makes the lookup fail while
 * the view is being built, not later when it is used.
 */
package com.solraro.mfg.module.main.track;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solraro.mfg.R;
import com.solraro.mfglib.view.select.SelectView;

public class MailFragment_ViewBinding implements Unbinder {
  private MailFragment target;

  public MailFragment_ViewBinding(MailFragment target, View source) {
    this.target = target;

    target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", SelectView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    MailFragment target = this.target;
    // Clearing this.target first makes any repeated unbind throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.rv = null;
    target.refresh = null;
    target.noData = null;
  }
}
