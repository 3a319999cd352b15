/*
 * A RecyclerView decoration that gives every item a bottom gap of space pixels, plus equal left
 * and right gaps when isVertical is false. In onDraw, which paints beneath the items, it fills
 * each visible child's bottom gap with the paint colour across the parent's padded width. It skips
 * the child at the adapter's last position.
 */
package com.solraro.mfg.view.ctrls.recycleviewspace;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solraro.mfglib.App;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isVertical = true;
    private Paint paint;//垂直分割线颜色

    public SpacesItemDecoration(int space, boolean isVertical) {

        this.space = space;
        this.isVertical = isVertical;

        paint = new Paint();
        paint.setColor(Color.WHITE);//默认颜色为白色
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isVertical) {
            outRect.left = space;
            outRect.right = space;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
        outRect.bottom = space;

    }

    /**
     * 垂直分割线颜色
     *
     * @param color
     */
    public SpacesItemDecoration setColor(int color) {

        paint.setColor(App.getInstance().getResources().getColor(color));
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //最后一个item就不要绘制分割线
            if (parent.getChildAdapterPosition(child) != state.getItemCount() - 1)
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + space, paint);

        }


    }
}
