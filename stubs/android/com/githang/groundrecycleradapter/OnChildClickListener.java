/*
 * Stand-in for group-recycler-adapter's OnChildClickListener (com.githang.groundrecycleradapter):
 * hears a tap on a child row of a group.
 */
package com.githang.groundrecycleradapter;

import android.view.View;

public interface OnChildClickListener {
    void onChildClick(View itemView, int groupPosition, int childPosition);
}
