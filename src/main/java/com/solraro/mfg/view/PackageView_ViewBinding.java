/*
 * Binds PackageView's checkbox, image and two text views to views found by id in a source view,
 * and nulls them on unbind. Each lookup is required and type-checked, so the layout must contain
 * all four ids.
 */
package com.solraro.mfg.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class PackageView_ViewBinding implements Unbinder {
  private PackageView target;

  public PackageView_ViewBinding(PackageView target) {
    // The view itself is the source for the lookups.
    this(target, target);
  }

  public PackageView_ViewBinding(PackageView target, View source) {
    this.target = target;

    // Throws if view_check is absent or not a CheckBox; each line below checks its own id and type
    // the same way.
    target.viewCheck = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'viewCheck'", CheckBox.class);
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.viewPickCode = Utils.findRequiredViewAsType(source, R.id.view_pick_code, "field 'viewPickCode'", TextView.class);
    target.viewDesc = Utils.findRequiredViewAsType(source, R.id.view_desc, "field 'viewDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by the target.
    target.viewCheck = null;
    target.viewImg = null;
    target.viewPickCode = null;
    target.viewDesc = null;
  }
}
