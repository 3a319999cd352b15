/*
 * Manages the shopping cart for an attached view: loading the cart list, removing items and
 * updating items through StoreCartModel. Each method reads its parameters from mView.getParams by
 * IBaseView tag and answers through mView.success or mView.fail with that tag. A reply with
 * isSuccess false still hands its getData to fail. A transport error is left to ISimpleCallback's
 * onFail, because no callback here overrides it.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.ShoppingCartBean;
import com.solraro.mfg.mvp.contract.StoreCartContract;
import com.solraro.mfg.mvp.model.StoreCartModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class StoreCartPresenter extends BasePresenter<StoreCartContract.View, StoreCartContract.Model>
        implements StoreCartContract.Presenter {
    @Override
    protected StoreCartContract.Model createModel() {
        return new StoreCartModel();
    }

    @Override
    public void getCartList() {
        if (isViewAttached()) {
            model.getCartList(mView.getParams(IBaseView.STORE_CART_GET_LIST),
                    new ISimpleCallback<HttpResponse<List<ShoppingCartBean>>>() {
                        @Override
                        public void onSuccess(HttpResponse<List<ShoppingCartBean>> response) {
                            // The reply can arrive after the view is gone, so mView is checked
                            // again before it is touched.
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                mView.success(IBaseView.STORE_CART_GET_LIST, response.getData());
                            } else {
                                // The failed reply's getData is passed on as is, leaving the view
                                // to decide what to show from it.
                                mView.fail(IBaseView.STORE_CART_GET_LIST, response.getData());
                            }
                        }
                    });
        }

    }

    @Override
    public void removeCart() {
        if (isViewAttached()) {
            // Removal and update replies are untyped HttpResponse, and the view gets their raw
            // data under STORE_CART_REMOVE or STORE_CART_UPDATE.
            model.removeCart(mView.getParams(IBaseView.STORE_CART_REMOVE),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                mView.success(IBaseView.STORE_CART_REMOVE, response.getData());
                            } else {
                                mView.fail(IBaseView.STORE_CART_REMOVE, response.getData());
                            }
                        }
                    });
        }
    }

    @Override
    public void updateCart() {
        if (isViewAttached()) {
            model.updateCart(mView.getParams(IBaseView.STORE_CART_UPDATE),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            if (!isViewAttached()) return;
                            if (response.isSuccess()) {
                                mView.success(IBaseView.STORE_CART_UPDATE, response.getData());
                            } else {
                                mView.fail(IBaseView.STORE_CART_UPDATE, response.getData());
                            }
                        }
                    });
        }
    }
}
