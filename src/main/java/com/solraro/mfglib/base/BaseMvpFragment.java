/*
 * MVP base fragment. It builds its presenter by reflection from the type argument given to this
 * class. The presenter is attached as the view on every view creation and detached in onDestroy.
 * It also supports a refresh signal on the "refresh_data" bus key: while the bus reports a refresh
 * key, each resume registers one observer that calls refreshAfterResume, whose default clears the
 * key.
 */
package com.solraro.mfglib.base;

import android.util.Log;

import com.solraro.mfglib.util.MyLiveDataBus;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {
    /**
     * Created once and kept across view recreation, because attachPresenter builds it only when
     * null.
     */
    protected P presenter;

    @Override
    protected void attachPresenter() {
        super.attachPresenter();
        if (presenter == null) {

            presenter = getPresenter();
        }

        // Runs on every onCreateView, so a recreated view is attached to the same presenter again.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        Log.i(getClass().getSimpleName(), "onDestroy: ");

        super.onDestroy();

        // Detached only when the fragment itself is destroyed, not when its view is.
        if (presenter != null) {
            presenter.detachView();
        }

    }

    @SuppressWarnings("unchecked")
    private P getPresenter() {
        try {
            // Reads the generic superclass of the runtime class, so the concrete fragment must
            // extend BaseMvpFragment<SomePresenter> directly. For class HomeFragment extends
            // BaseMvpFragment<HomePresenter>, t is HomePresenter.class and needs a usable
            // no-argument constructor.
            ParameterizedType type =
                    (ParameterizedType) this.getClass().getGenericSuperclass();
            Class t = (Class) type.getActualTypeArguments()[0];
            return (P) t.newInstance();
        } catch (Exception e) {
            // Any reflection or cast failure is rethrown unchecked, so view creation fails at
            // once.
            throw new RuntimeException(e);
        }

    }
    private static final String TO_REFRESH="to_refresh";
    /**
     * Posts null on "refresh_data"; fragments that registered in onFragmentResume receive it and
     * run refreshAfterResume.
     */
    protected void backForRefresh() {
        Log.i(getClass().getSimpleName(), "backForRefresh: ");
        MyLiveDataBus.getInstance().post("refresh_data",null);

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        Log.i(getClass().getSimpleName(), "onFragmentResume: "+MyLiveDataBus.getInstance().haveRefreshKey());
        // Registration happens only while the bus reports a refresh key.
        if (MyLiveDataBus.getInstance()
                .haveRefreshKey() && this instanceof BaseMvpFragment) {

            // One observer at a time, however often the fragment shows before the key is cleared.
            MyLiveDataBus.getInstance()
                    .with("refresh_data", Object.class).removeObservers(this);
            // The observer is bound to this fragment's lifecycle and calls refreshAfterResume for
            // each value posted.
            MyLiveDataBus.getInstance()
                    .with("refresh_data", Object.class).observe(this,o->{
                refreshAfterResume();
            });
        }
    }

    /**
     * The default clears the bus refresh key; overrides that skip super keep the key, and later
     * resumes register again.
     */
    protected void refreshAfterResume() {
        Log.i(getClass().getSimpleName(), "refreshAfterResume: "+MyLiveDataBus.getInstance().haveRefreshKey());
        MyLiveDataBus.getInstance()
                .removeRefreshKey();
    }

    protected BaseActivity activity;

    public static final int PAGE_SIZE = 5;
}
