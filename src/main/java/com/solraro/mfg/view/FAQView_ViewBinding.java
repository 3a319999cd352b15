/*
 * Binds FAQView's title and desc fields to views found by id in a source view, and clears them
 * again on unbind.
 */
package com.solraro.mfg.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class FAQView_ViewBinding implements Unbinder {
  private FAQView target;

  public FAQView_ViewBinding(FAQView target) {
    // The view itself is the source its children are searched in.
    this(target, target);
  }

  public FAQView_ViewBinding(FAQView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    FAQView target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
