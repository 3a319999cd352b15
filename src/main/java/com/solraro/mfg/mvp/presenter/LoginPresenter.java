/*
 * Drives three sign-in calls: password login, SMS-code login and requesting an SMS code. Password
 * login differs from the other two: it takes getLoginParams() and its callback receives raw JSON,
 * which this class inspects itself. The SMS calls instead use getParams by code and pass the
 * HttpResponse to dealResponse. Both login paths override onFail to report the throwable's text
 * under their own code.
 */
package com.solraro.mfg.mvp.presenter;

import com.google.gson.Gson;
import com.solraro.mfg.datamodel.bean.LoginBean;
import com.solraro.mfg.datamodel.bean.SMSLoginBean;
import com.solraro.mfg.mvp.contract.LoginContract;
import com.solraro.mfg.mvp.model.LoginModel;
import com.solraro.mfglib.base.BasePresenter;
import com.solraro.mfglib.base.IBaseView;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.model.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View,LoginContract.Model> implements
        LoginContract.Presenter {

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void login() {
        if (isViewAttached()) {
            model.login(
                    mView.getLoginParams(), new ISimpleCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            try {
                                // Order matters: error_description is tested first, so a body
                                // carrying both it and access_token is reported as a failure. Only
                                // a body with a token and no error is parsed into LoginBean, and
                                // one with neither gets a fixed message.
                                if (jsonObject.has("error_description")){
                                    mView.fail(IBaseView.LOGIN_KEY, jsonObject.getString("error_description"));
                                } else if (jsonObject.has("access_token")){
                                    // The whole JSON object is re-serialised and mapped onto
                                    // LoginBean by Gson, so the field names in the body decide
                                    // which bean fields are filled.
                                    LoginBean bean = new Gson().fromJson(jsonObject.toString(),LoginBean.class);
                                    mView.success(IBaseView.LOGIN_KEY,bean);
                                }else {
                                    mView.fail(IBaseView.LOGIN_KEY,"用户名密码错误");
                                }
                            } catch (JSONException e) {
                                // If reading the JSON throws, the trace is printed and neither
                                // success nor fail reaches the view.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            // Base handling runs first, then the view is told under LOGIN_KEY with
                            // throwable.toString() as the message.
                            super.onFail(throwable);
                            mView.fail(IBaseView.LOGIN_KEY,throwable.toString());
                        }
                    });
        }
    }

    @Override
    public void smsLogin() {
        if (isViewAttached()) {
            model.smsLogin(
                    mView.getParams(IBaseView.SMS_LOGIN),
                    new ISimpleCallback<HttpResponse<SMSLoginBean>>() {
                        @Override
                        public void onSuccess(HttpResponse<SMSLoginBean> smsLoginBeanHttpResponse) {
                            dealResponse(IBaseView.SMS_LOGIN, smsLoginBeanHttpResponse);
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            super.onFail(throwable);
                            mView.fail(IBaseView.SMS_LOGIN,throwable.toString());
                        }
                    });
        }
    }

    @Override
    public void getVerifyCode() {
        if (isViewAttached()) {
            // Requesting a code has no onFail override, unlike the two login calls.
            model.getVerifyCode(
                    mView.getParams(IBaseView.SMS_CODE),
                    new ISimpleCallback<HttpResponse>() {
                        @Override
                        public void onSuccess(HttpResponse httpResponse) {
                            dealResponse(IBaseView.SMS_CODE, httpResponse);
                        }
                    });
        }
    }

}
