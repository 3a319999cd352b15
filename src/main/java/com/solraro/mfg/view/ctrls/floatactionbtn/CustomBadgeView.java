/*
 * A badge control that inflates an image and a small number label, and shows a count badge over
 * the image that hides itself at zero. The raw count is kept in the label's tag, while the visible
 * text is capped. When the XML flag customIsDrag is set, touch events move the view inside its
 * parent's bounds. When customIsAttach is also set, a real drag ends with a bounce animation to
 * the nearer left or right edge. dispatchTouchEvent always reports the event as handled, so the
 * view keeps receiving the whole gesture, and onTouchEvent holds back drags from the normal click
 * handling.
 */
package com.solraro.mfg.view.ctrls.floatactionbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solraro.mfg.R;

public class CustomBadgeView extends RelativeLayout {
    private final String TAG = "AttachButton";
    private boolean customIsAttach, customIsDrag;
    private Context context;
    protected LayoutInflater mLayoutInflater;
    ImageView badgeviewImg;
    TextView badgeviewIndicate;

    /**
     * Raw screen coordinates of the last accepted touch point; each move computes its offset from
     * these values.
     */
    private float mLastRawX;
    private float mLastRawY;
    private int mRootMeasuredWidth = 0;
    /**
     * Parent's size and window top, captured on ACTION_DOWN and used to bound moves and to place
     * the snap target.
     */
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    /**
     * Becomes true once a move of at least 2 pixels is seen, and stays true until the next
     * ACTION_DOWN.
     */
    private boolean isDrug = false;

    public CustomBadgeView(Context context) {
        super(context);
        this.context = context;
        initViews(null);
    }

    public CustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
    }

    public CustomBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        mLayoutInflater = LayoutInflater.from(context);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout parentView = (RelativeLayout) mLayoutInflater.inflate(R.layout.customview_badgeview_layout, null);
        badgeviewImg = (ImageView) parentView.findViewById(R.id.badgeview_img);
        badgeviewIndicate = (TextView) parentView.findViewById(R.id.badgeview_indicate);
        badgeviewIndicate.setVisibility(GONE);
        badgeviewIndicate.setTag(0);

        // Both flags default to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBadgeView);
        customIsAttach = typedArray.getBoolean(R.styleable.CustomBadgeView_customIsAttach, true);
        customIsDrag = typedArray.getBoolean(R.styleable.CustomBadgeView_customIsDrag, true);
        // The styled attributes are released after both flags are read, as TypedArray requires.
        typedArray.recycle();

        addView(parentView, mParams);
    }

    public int getBadgeViewNumber() {
        if (badgeviewIndicate != null) {
            // The tag holds 0 from the start, then the number stored by setBadgeViewNumber, which
            // may exceed what is shown.
            return (int) badgeviewIndicate.getTag();
        }
        return 0;
    }

    public void setBadgeViewNumber(int n) {
        // The unclamped value is stored first, so getBadgeViewNumber returns, for example, 150
        // even though the label shows "99+".
        badgeviewIndicate.setTag(n);
        if (n < 1) {
            badgeviewIndicate.setVisibility(GONE);
        } else {
            badgeviewIndicate.setVisibility(VISIBLE);

            // Values 1 to 9 use text size 8; from 10 up the smaller size 6 is used so two digits
            // or "99+" fit.
            if (n < 10) {
                badgeviewIndicate.setTextSize(8);
            } else {
                badgeviewIndicate.setTextSize(6);
            }

            if (n >= 100) {
                badgeviewIndicate.setText("99+");
            } else {
                badgeviewIndicate.setText(String.valueOf(n));
            }
        }


    }

    public void setBadgeViewImageView(int resId) {
        if (badgeviewImg != null) {
            Drawable drawable = context.getDrawable(resId);
            badgeviewImg.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of the normal dispatch is ignored and true is returned, so this view also
        // gets the later events of a gesture its children did not take.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customIsDrag) {
            float mCurrentRawX = event.getRawX();
            float mCurrentRawY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts as a possible click; the parent is told not to
                    // intercept, so it cannot take over the moves.
                    isDrug = false;
                    mLastRawX = mCurrentRawX;
                    mLastRawY = mCurrentRawY;
                    ViewGroup parent = (ViewGroup) this.getParent();
                    if (null != parent) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        int[] location = new int[2];
                        parent.getLocationInWindow(location);
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootTopY = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves whose raw point falls outside the parent's width or its vertical span
                    // from the window top are ignored, and the last point is not updated.
                    if (!(mCurrentRawX < 0 || mCurrentRawX > mRootMeasuredWidth ||
                            mCurrentRawY < mRootTopY || mCurrentRawY > (mRootTopY + mRootMeasuredHeight))) {

                        float diffX = mCurrentRawX - mLastRawX;
                        float diffY = mCurrentRawY - mLastRawY;

                        if (!isDrug) {
                            // Example: an offset of (1, 1) gives about 1.41, so the gesture stays
                            // a click; an offset of (3, 4) gives 5 and marks a drag. The view
                            // still follows small moves.
                            double diff = Math.sqrt(diffX * diffX + diffY * diffY);
                            if (diff < 2) {
                                isDrug = false;
                            } else {
                                isDrug = true;
                            }
                        }

                        float x = this.getX();
                        float y = this.getY();

                        float left = x + diffX;
                        float top = y + diffY;

                        // The largest x and y that keep the view fully inside the parent. For a
                        // parent 1080 wide and a view 100 wide, right is 980, so a left of 1000 is
                        // clamped to 980.
                        float right = mRootMeasuredWidth - getWidth();
                        float bottom = mRootMeasuredHeight - getHeight();
                        if (left < 0) {
                            left = 0;
                        } else if (left > right) {
                            left = right;
                        }
                        if (top < 0) {
                            top = 0;
                        } else if (top > bottom) {
                            top = bottom;
                        }
                        setX(left);
                        setY(top);

                        mLastRawX = mCurrentRawX;
                        mLastRawY = mCurrentRawY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (customIsAttach) {
                        if (isDrug) {
                            // Integer division of the parent width, for example 1080 gives 540. A
                            // last x of 540 or less snaps to x 0, and a larger one snaps to 980
                            // for a 100-wide view.
                            float centerPoint = mRootMeasuredWidth / 2;

                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (mLastRawX <= centerPoint) {
                                this.animate().setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0)
                                        .start();
                            } else {
                                this.animate().setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(mRootMeasuredWidth - getWidth())
                                        .start();
                            }
                        }
                    }
                    break;
            }
        }
        // During a drag the event is consumed without calling the superclass, so releasing after a
        // drag does not go through the normal click handling. Plain taps do.
        if (isDrug) {
            return isDrug;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
