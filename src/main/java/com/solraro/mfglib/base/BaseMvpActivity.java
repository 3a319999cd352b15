package com.solraro.mfglib.base;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

/**
 * Subclasses declare the presenter as the type argument, for example "extends
 * BaseMvpActivity<LoginPresenter>". The presenter is attached in onCreate, before initView runs.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Reads the first type argument of the direct superclass, as BaseMvpFragment does.
     */
    @SuppressWarnings("unchecked")
    private P getPresenter() {
        try {
            ParameterizedType type =
                    (ParameterizedType) this.getClass().getGenericSuperclass();
            Class t = (Class) type.getActualTypeArguments()[0];
            return (P) t.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
