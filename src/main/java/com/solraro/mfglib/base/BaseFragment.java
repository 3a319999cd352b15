/*
 * Base fragment that keeps one root view for its whole life and works out when it is really shown
 * to the user. It combines the user-visible hint, hidden state, onResume and onPause with the
 * state of a BaseFragment parent. Changes go through dispatchVisibleState, which calls
 * onFragmentFirstVisible, onFragmentResume and onFragmentPause once per change and passes them
 * down to child fragments. Each view creation also observes a bus key built from the class name,
 * and each view destruction removes it. Bundles posted to that key arrive in dealLiveData.
 */
package com.solraro.mfglib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.solraro.mfglib.R;
import com.solraro.mfglib.util.MyLiveDataBus;
import com.solraro.mfglib.util.ToastUtil;

import java.util.List;

/**
 * 基类fragment
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Suffix for bus keys; getLiveDataKey and getPostKey both append it to a class name.
     */
    private static final String FRAG_DATA = "_data";
    protected View rootView;
    /**
     * True from onCreateView until onDestroyView; setUserVisibleHint dispatches nothing while it
     * is false.
     */
    private boolean isViewCreated = false;
    /**
     * Last state passed to the hooks; children read their parent's value through
     * isParentInvisible.
     */
    private boolean currentVisibleState = false;


    protected abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    protected void attachPresenter() {
    }

    public boolean canBack() {
        return true;
    }


    protected abstract void initView(View rootView);

    /**
     * Arguments read in onCreate; null when the fragment was given none.
     */
    protected Bundle myBundle;

    protected void getDataFromNet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i(getClass().getSimpleName(), "onCreate: ");
        super.onCreate(savedInstanceState);
        myBundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view destruction and reused. onDestroyView detaches it from
        // its old parent, if it still has one, so it can be returned again.
        if (rootView == null) {

            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // Runs before initView and init, so a presenter set up here, as BaseMvpFragment does, is
        // ready when they use it.
        attachPresenter();
        isViewCreated = true;
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        init(savedInstanceState);
        // First dispatch for this view; setUserVisibleHint calls made before the view existed are
        // caught here.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
        // Bundles posted to getLiveDataKey() reach dealLiveData while the fragment's lifecycle
        // allows; onDestroyView removes the key.
        MyLiveDataBus.getInstance().with(getLiveDataKey(), Bundle.class)
                .observe(this, this::dealLiveData);
        // A clickable root consumes touches that land on empty areas, so they do not reach views
        // behind the fragment.
        rootView.setClickable(true);
        return rootView;
    }

    public void dealLiveData(Bundle data) {
        Log.i("BaseFragment", "dealLiveData: " + data);
    }

    public String getLiveDataKey() {
        return getClass().getName() + FRAG_DATA;
    }
    /**
     * Builds the key that clazz's getLiveDataKey returns if not overridden, so data can be posted
     * to another fragment.
     */
    public String getPostKey(Class clazz)
    {
        return clazz.getName() + FRAG_DATA;

    }

    public void init(Bundle savedInstanceState) {

    }

    /**
     * Reset to true in onDestroyView, so onFragmentFirstVisible runs again for each new view.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        Log.i(getClass().getSimpleName(), "onResume: ");
        // The first showing is handled in onCreateView; this covers returns after that.
        // currentVisibleState blocks a second resume.
        if (!isFirstVisible && !isHidden() && !currentVisibleState && getUserVisibleHint()) {
            dispatchVisibleState(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is currently shown and has a true hint gets the pause hook.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchVisibleState(false);
        }
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        Log.i(getClass().getSimpleName(), "onDestroyView: ");

        if (unbinder != null) {
            unbinder.unbind();
        }
        MyLiveDataBus.getInstance().removeKey(getLiveDataKey());
        super.onDestroyView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // Clears the view flags so the next onCreateView starts as a first showing.
        reset();
    }

    private void reset() {
        isViewCreated = false;

        isFirstVisible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Pager-style hint changes that arrive before the view exists are skipped here and picked
        // up by onCreateView.
        if (isViewCreated) {

            if (currentVisibleState && !isVisibleToUser) {
                dispatchVisibleState(false);
            } else if (!currentVisibleState && isVisibleToUser) {
                dispatchVisibleState(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding via a transaction maps straight to the visible state; the checks in
        // dispatchVisibleState drop repeats.
        dispatchVisibleState(!hidden);
    }

    /**
     * Example: a child with a hidden BaseFragment parent asks to show; isParentInvisible returns
     * true and nothing happens. When the parent becomes visible, it dispatches true to that child
     * through dispatchChildVisibilityState.
     */
    private void dispatchVisibleState(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }

        // A repeated state is ignored, so each hook fires once per real change.
        if (visible == currentVisibleState) {
            return;
        }

        currentVisibleState = visible;

        if (visible) {
            // onFragmentFirstVisible runs before onFragmentResume, and only once per view.
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibilityState(true);
        } else {
            onFragmentPause();
            dispatchChildVisibilityState(false);
        }
    }

    /**
     * With no parent, or a parent that is not a BaseFragment, the parent never blocks showing.
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            BaseFragment parent = (BaseFragment) parentFragment;
            return !parent.currentVisibleState;
        }
        return false;
    }

    private void dispatchChildVisibilityState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                // Hidden children and children whose hint is false keep their own state.
                if (child instanceof BaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((BaseFragment) child).dispatchVisibleState(visible);
                }
            }
        }
    }

    /**
     * Hook for losing visibility; called before the change reaches children.
     */
    protected void onFragmentPause() {
        Log.i(getClass().getSimpleName(), "onFragmentPause: ");
    }

    /**
     * Hook for each time the fragment becomes visible to the user, after any first-visible hook.
     */
    protected void onFragmentResume() {
        Log.i(getClass().getSimpleName(), "onFragmentResume: ");
    }

    protected void onFragmentFirstVisible() {
        Log.i(getClass().getSimpleName(), "onFragmentFirstVisible: ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(getClass().getSimpleName(), "onViewCreated: ");

    }

    protected void immersion(View view) {
        ImmersionBar.with(this)
                .titleBar(view)
                .init();
    }

    /**
     * view must have RelativeLayout.LayoutParams or the cast throws; its height becomes the status
     * bar height and its background title_color.
     */
    protected void immersionColor(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        Log.i("BaseFragment", "immersionColor: " + view);
        Log.i("BaseFragment", "immersionColor: " + layoutParams);

        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        Log.i("BaseFragment", "immersion: " + layoutParams.height);


        view.setBackgroundColor(getResources().getColor(R.color.title_color));
        view.setLayoutParams(layoutParams);
    }

    /**
     * Height of the status bar as ImmersionBar reports it for this fragment.
     */
    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    protected String getResString(int id) {
        return getResources().getString(id);
    }

    public void toast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    public void toast(int id) {
        ToastUtil.showToast(getContext(), getResString(id));
    }

    /**
     * Uses getContext(), so the fragment must be attached; a null view does nothing.
     */
    protected void hideInput(View focus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.
                INPUT_METHOD_SERVICE);
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }

    }

    /**
     * Same attachment rule as hideInput; the keyboard is requested with SHOW_FORCED.
     */
    protected void showInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.
                INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }

    }
}
