/*
 * Wraps an inflated title-bar layout in a RelativeLayout that has a left area (image and text), a
 * centre title and a right area (image and text). Every constructor inflates the layout and caches
 * the child views. Callers then fill in text and drawables through the setters and choose which
 * areas are visible with setTitlebarStyle. Clicks on the registered child views are reduced to one
 * of two indices and passed to a single TitleBarClickListener. Clicks are dropped while no
 * listener is set.
 */
package com.solraro.mfg.view.ctrls.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solraro.mfg.R;

/**
 * customview for title bar, include title and two buttons both of the title
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Each constant names the areas that setTitlebarStyle leaves visible; the other areas are set
     * to GONE. For example, E_LEFT_RIGHT hides only the title.
     */
    public enum TitleBarStyle {
        E_LEFT, E_CENTER, E_RIGHT, E_LEFT_CENTER, E_LEFT_RIGHT, E_LEFT_CENTER_RIGHT, E_CENTER_RIGHT
    }

    /**
     * Passed to the listener: 1 for a click on any left-side view, 2 for a click on any right-side
     * view.
     */
    public static final int K_TITLE_LEFT_INDEX = 1;
    public static final int K_TITLE_RIGHT_INDEX = 2;

    private Context mContext = null;
    private TextView mTitleTextView = null;
    private ImageView mLeftImageView = null;
    private TextView mLeftTextView = null;
    private RelativeLayout mRightLayout = null;
    private ImageView mRightImageView = null;
    private TextView mRightTextView = null;
    private LinearLayout mLeftLayout = null;
    private TitleBarClickListener mListener = null;

    /**
     * Assigned in initTitleBarViewWidgets. It is protected, so subclasses can reach it.
     */
    protected LayoutInflater mLayoutInflater = null;

    /**
     * Each constructor stores the context before calling initTitleBarViewWidgets, because
     * LayoutInflater.from reads mContext there.
     */
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTitleBarViewWidgets();
    }

    public TitleBarView(Context context) {
        super(context);
        this.mContext = context;
        initTitleBarViewWidgets();
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        this.mContext = context;
        initTitleBarViewWidgets();
    }

    /**
     * These setters do nothing if the view lookup in initTitleBarViewWidgets returned null.
     */
    public void setTitleBarText(String title) {
        if (null != mTitleTextView) {
            mTitleTextView.setText(title);
        }
    }

    public void setTitleBarLeftImageView(Drawable img) {
        if (null != mLeftImageView) {
            mLeftImageView.setImageDrawable(img);
        }
    }

    public void setTitleBarLeftTextView(String text) {
        if (null != mLeftTextView) {
            mLeftTextView.setText(text);
        }
    }


    /**
     * Unlike the left image, the drawable becomes the view's background rather than its image
     * content.
     */
    public void setTitleBarrightImageView(Drawable img) {
        if (null != mRightImageView) {
            mRightImageView.setBackground(img);
        }
    }

    /**
     * Returns the cached field, so the result is null only when the layout had no view with that
     * id.
     */
    public ImageView getTitleBarRightImageView(){
        if (null != mRightImageView) {
            return  mRightImageView;
        }
        return null;
    }

    public void setTitleBarrightTextView(String text) {
        if (null != mRightTextView) {
            mRightTextView.setText(text);
        }
    }

    /**
     * Sets each of the three areas to VISIBLE or GONE. GONE areas take no layout space. Text
     * already set on a hidden area is kept. Passing a null style throws NullPointerException when
     * the enum switch runs.
     */
    public void setTitlebarStyle(TitleBarStyle styleIdx) {
        switch (styleIdx) {
            case E_LEFT:
                mLeftLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.GONE);
                break;
            case E_CENTER:
                mLeftLayout.setVisibility(View.GONE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mRightLayout.setVisibility(View.GONE);
                break;
            case E_RIGHT:
                mLeftLayout.setVisibility(View.GONE);
                mTitleTextView.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.VISIBLE);
                break;
            case E_LEFT_CENTER:
                mLeftLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mRightLayout.setVisibility(View.GONE);
                break;
            case E_LEFT_RIGHT:
                mLeftLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);
                mRightLayout.setVisibility(View.VISIBLE);
                break;
            case E_LEFT_CENTER_RIGHT:
                mLeftLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mRightLayout.setVisibility(View.VISIBLE);
                break;
            case E_CENTER_RIGHT:
                mLeftLayout.setVisibility(View.GONE);
                mTitleTextView.setVisibility(View.VISIBLE);
                mRightLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    private void initTitleBarViewWidgets() {
        // inflate head view layout
        mLayoutInflater = LayoutInflater.from(mContext);
        // The layout is inflated with a null root, which drops its XML root layout params. That is
        // why explicit MATCH_PARENT params are given to addView.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout titleLayout = (RelativeLayout) mLayoutInflater.inflate(
                R.layout.customview_titlebar_layout, null);
        addView(titleLayout, layoutParams);

        // Click listeners are attached only to the left layout, the left image and the right
        // layout. The other ids in onClick fire only if a listener is set on those views
        // elsewhere.
        mLeftLayout = titleLayout.findViewById(R.id.titlebar_left_layout);
        mLeftLayout.setOnClickListener(this);
        mLeftImageView = titleLayout.findViewById(R.id.titlebar_left_image);
        mLeftImageView.setOnClickListener(this);
        mLeftTextView = titleLayout.findViewById(R.id.titlebar_left_text);
        mRightLayout = titleLayout.findViewById(R.id.titlebar_right_layout);
        mRightLayout.setOnClickListener(this);
        mRightImageView = titleLayout.findViewById(R.id.titlebar_right_image);
        mRightTextView = titleLayout.findViewById(R.id.titlebar_right_text);
        mTitleTextView = titleLayout.findViewById(R.id.titlebar_title_text);
    }

    @Override
    public void onClick(View view) {
        // Any left-side id maps to K_TITLE_LEFT_INDEX and any right-side id maps to
        // K_TITLE_RIGHT_INDEX. A click with no listener set is ignored.
        switch (view.getId()) {
            case R.id.titlebar_left_layout:
            case R.id.titlebar_left_image:
            case R.id.titlebar_left_text:
                if (null != mListener) {
                    mListener.onTitleBarClickListener(K_TITLE_LEFT_INDEX);
                }
                break;
            case R.id.titlebar_right_layout:
            case R.id.titlebar_right_image:
            case R.id.titlebar_right_text:
                if (null != mListener) {
                    mListener.onTitleBarClickListener(K_TITLE_RIGHT_INDEX);
                }
                break;
            default:
                break;
        }
    }

    public TitleBarClickListener getListener() {
        return mListener;
    }

    /**
     * Replaces any earlier listener. Passing null stops click notifications.
     */
    public void setListener(TitleBarClickListener mListener) {
        this.mListener = mListener;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

}
