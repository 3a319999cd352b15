/*
 * Base for portrait-only activities. onCreate locks the orientation, lets subclasses adjust the
 * window in beforeSetContentView, sets the layout from getLayoutId, binds views with ButterKnife
 * and builds one LoadingDialog. initView runs later, once the window is attached. At that point
 * the activity also observes the bus key made of its class name plus "_toast", so a String posted
 * there shows as a toast. A count of loading and loaded calls decides when the shared dialog
 * closes. isVisible, true only between onResume and onPause, gates most dialog calls.
 */
package com.solraro.mfglib.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solraro.mfglib.R;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.ToastUtil;
import com.solraro.mfglib.util.ViewUtils;
import com.solraro.mfglib.view.LoadingDialog;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and released in onDestroy; the null check there covers a destroy before
     * binding.
     */
    private Unbinder unbinder;
    protected abstract int getLayoutId();

    protected abstract void initView();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView so window settings such as the soft-input mode apply before
        // the content is added.
        beforeSetContentView();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // One dialog per activity, reused by every loading call; setCancelOutside(true) is passed
        // to its builder.
        dialog = new LoadingDialog.Builder(this)
                .setCancelOutside(true)
                .create();
    }

    /**
     * The default pans the window when the keyboard opens; override it to change window settings
     * before the layout is set.
     */
    protected void beforeSetContentView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView runs here rather than in onCreate, so the view tree is already attached when it
        // is called.
        initView();
        // observe(this, ...) ties the observer to this activity's lifecycle; onDestroy removes the
        // key from the bus.
        MyLiveDataBus.getInstance()
                .with(getClass().getName() + "_toast", String.class)
                .observe(this, this::toast);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is checked; when ViewUtils.isFastClick() reports true, the event is
        // consumed and not passed on to the window.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //点击过快时拦截事件
            if (ViewUtils.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Requests that ended while paused left the dialog up.
        if (showCount <= 0) {
            dismissLoading();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only hides the dialog; showCount is left as it is, so outstanding requests are still
        // counted.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLiveDataBus.getInstance()
                .removeKey(getClass().getName() + "_toast");

        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * Number of loading calls not yet matched by loaded. Example: two loading() calls make it 2;
     * the first loaded leaves 1 and the dialog up, and the second reaches 0 and dismisses it.
     */
    private int showCount = 0;

    /**
     * A null or empty message becomes the lib_str_loading string; unlike loading(), this overload
     * does not check isVisible.
     */
    public void loading(String message) {
        showLoading(message == null || message.isEmpty() ? getString(R.string.lib_str_loading) : message, true);
    }

    public void loading() {
        if (isVisible) {
            showLoading(null, false);
        }
    }

    private void showLoading(String message, boolean showMessage) {
        // Each call adds one, even when the dialog is already showing.
        showCount++;
        Log.i(getClass().getSimpleName(), "loading: " + showCount);
        dialog.show();

    }

    private LoadingDialog dialog;

    public void toast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void toast(int id) {
        ToastUtil.showToast(this, id);
    }

    public void loaded() {
        // The count drops on every call, but it is floored at 0 and the dialog dismissed only
        // while visible.
        showCount--;
        if (isVisible) {
            Log.i(getClass().getSimpleName(), "loaded: " + showCount);
            if (showCount < 0) {
                showCount = 0;
            }
            if (showCount == 0) {
                dismissLoading();
            }
        }
    }

    public void dismissLoading() {
        if (isVisible) {

            dialog.dismiss();
        }
    }


    /**
     * Set true in onResume and false in onPause.
     */
    private boolean isVisible = false;

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    protected void immersion() {
        ImmersionBar.with(this).init();
    }

    protected void immersion(View view) {
        ImmersionBar.with(this)
                .titleBar(view)
                .init();
    }

    /**
     * Status bar in title_color with dark icons; fitsSystemWindows(true) is passed to ImmersionBar
     * as well.
     */
    protected void immersionColor() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.title_color)
                .statusBarDarkFont(true)
                .init();
    }

    protected void immersionTextColor() {
        ImmersionBar.with(this)
                .transparentStatusBar()

                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Hides the keyboard for the window that holds focus; a null view does nothing.
     */
    public void hideInput(View focus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.
                INPUT_METHOD_SERVICE);
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }

    }

    /**
     * Asks for the keyboard on view with SHOW_FORCED; a null view does nothing.
     */
    public void showInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.
                INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

    }
}
