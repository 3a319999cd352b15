/*
 * Fills a group header holder's name text, divider view and arrow image from the header view by
 * id, and clears them again on unbind. The divider is looked up as a plain View and the other two
 * with a type check. After the first unbind target is null, so a repeat call throws
 * IllegalStateException.
 */
package com.solraro.mfg.module.beestore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class StationSelectAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private StationSelectAdapter.GroupViewHolder target;

  public StationSelectAdapter$GroupViewHolder_ViewBinding(StationSelectAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupDivider = Utils.findRequiredView(source, R.id.group_divider, "field 'groupDivider'");
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationSelectAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupDivider = null;
    target.rightArrow = null;
  }
}
