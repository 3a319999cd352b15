/*
 * Stand-in for group-recycler-adapter's GroupItemDecoration (com.githang.groundrecycleradapter):
 * draws the title divider above every group header but the first, and the child divider between
 * two children of one group, each as tall as its drawable. Only the members the app calls are
 * here.
 */
package com.githang.groundrecycleradapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable titleDivider;
    private Drawable childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setTitleDivider(Drawable titleDivider) {
        this.titleDivider = titleDivider;
    }

    public void setChildDivider(Drawable childDivider) {
        this.childDivider = childDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        Drawable divider = dividerAbove(parent.getChildAdapterPosition(view));
        outRect.set(0, heightOf(divider), 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerAbove(parent.getChildAdapterPosition(child));
            int height = heightOf(divider);
            if (height > 0) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                divider.setBounds(parent.getPaddingLeft(), bottom - height,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
                divider.draw(c);
            }
        }
    }

    private Drawable dividerAbove(int position) {
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
            return null;
        }
        int[] at = adapter.locate(position);
        if (at[1] < 0) {
            return at[0] > 0 ? titleDivider : null;
        }
        return at[1] > 0 ? childDivider : null;
    }

    private static int heightOf(Drawable divider) {
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0);
    }
}
