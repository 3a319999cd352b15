/*
 * Stand-in for group-recycler-adapter's OnGroupClickListener (com.githang.groundrecycleradapter):
 * hears a tap on a group's header row.
 */
package com.githang.groundrecycleradapter;

import android.view.View;

public interface OnGroupClickListener {
    void onGroupItemClick(View itemView, int groupPosition);
}
