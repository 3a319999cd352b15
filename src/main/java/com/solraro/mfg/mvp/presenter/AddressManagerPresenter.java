/*
 * Runs the address book screen's six server calls: list, delete, create, update, set default and
 * fetch one entry. Each public method reads its request parameters from the attached view under
 * its own IBaseView code and hands them to the model. When the reply comes back, it reports under
 * that same code, calling success when the response says so and fail otherwise, with getData() as
 * the payload both ways. The view is checked for attachment once before sending and again when the
 * reply lands, so the view and the model are the only state the methods share.
 */
package com.solraro.mfg.mvp.presenter;

import com.solraro.mfg.datamodel.AddressBookBean;
import com.solraro.mfg.datamodel.AddressDetailBean;
import com.solraro.mfg.mvp.contract.AddressManagerContract;
import com.solraro.mfg.mvp.model.AddressmanagerModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.View,AddressManagerContract.Model> implements
        AddressManagerContract.Presenter {


    @Override
    protected AddressManagerContract.Model createModel() {
        return new AddressmanagerModel();
    }

    @Override
    public void getAddressList() {
        // While the view is detached nothing is requested, and a reply that comes after it is dropped.
        if (isViewAttached()){
            // The request and its reply share ADDRESS_MANAGER_GET_LIST, so the view tells them
            // apart from the other five operations by that code alone; on success the payload is
            // the list of AddressBookBean entries.
            this.model.getAddressList(mView.getParams(IBaseView.ADDRESS_MANAGER_GET_LIST), new ISimpleCallback<HttpResponse<List<AddressBookBean>>>() {
                @Override
                public void onSuccess(HttpResponse<List<AddressBookBean>> response) {
                    // The attachment test is repeated because the reply is asynchronous; without
                    // it, a screen closed mid-request would still get success or fail called on
                    // it.
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_GET_LIST,response.getData());
                    } else {
                        // A refusal is reported with getData() too, not with a separate message,
                        // so both routes carry the same kind of payload.
                        mView.fail(IBaseView.ADDRESS_MANAGER_GET_LIST, response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void deleteAddress() {
        if (isViewAttached()){
            // Raw HttpResponse: no payload type is fixed for delete, unlike the list and detail
            // calls.
            model.deleteAddress(mView.getParams(IBaseView.ADDRESS_MANAGER_DELETE), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_DELETE,response.getData());
                    } else {
                        mView.fail(IBaseView.ADDRESS_MANAGER_DELETE, response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void createAddress() {
        if (isViewAttached()) {
            // Same flow as deleteAddress, keyed by ADDRESS_MANAGER_CREATE for both the parameters
            // and the result.
            model.createAddress(mView.getParams(IBaseView.ADDRESS_MANAGER_CREATE), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_CREATE, response.getData());
                    } else {
                        mView.fail(IBaseView.ADDRESS_MANAGER_CREATE, response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void updateAddress() {
        if (isViewAttached()) {
            // Same flow again, with ADDRESS_MANAGER_UPDATE choosing both the view's parameters and
            // the code of the report.
            model.updateAddress(mView.getParams(IBaseView.ADDRESS_MANAGER_UPDATE), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_UPDATE, response.getData());
                    } else {
                        mView.fail(IBaseView.ADDRESS_MANAGER_UPDATE, response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void setDefaultAddress() {
        if (isViewAttached()) {
            // Same flow, keyed by ADDRESS_MANAGER_SET_DEFAULT; the view only sees which entry
            // became default through the parameters it supplied.
            model.setDefaultAddress(mView.getParams(IBaseView.ADDRESS_MANAGER_SET_DEFAULT), new ISimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_SET_DEFAULT, response.getData());
                    } else {
                        mView.fail(IBaseView.ADDRESS_MANAGER_SET_DEFAULT, response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void getAddressInfo() {
        if (isViewAttached()) {
            // The detail fetch is the only call here typed to a single AddressDetailBean, the
            // shape the view receives on success under ADDRESS_MANAGER_GET_INFO.
            model.getAddressInfo(mView.getParams(IBaseView.ADDRESS_MANAGER_GET_INFO), new ISimpleCallback<HttpResponse<AddressDetailBean>>() {
                @Override
                public void onSuccess(HttpResponse<AddressDetailBean> response) {
                    if (!isViewAttached()) return;
                    if (response.isSuccess()) {
                        mView.success(IBaseView.ADDRESS_MANAGER_GET_INFO, response.getData());
                    } else {
                        mView.fail(IBaseView.ADDRESS_MANAGER_GET_INFO, response.getData());
                    }
                }
            });
        }
    }
}
