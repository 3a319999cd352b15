/*
 * Runs the SMS login screen. Tapping fetch asks the presenter for a verification code, and a
 * successful SMS_CODE answer disables that button and starts a one-second handler countdown.
 * Tapping login checks the input, disables the button and asks the presenter to log in. getParams
 * supplies the request fields for each request type. A successful SMS_LOGIN stores the token, adds
 * it as an HTTP header, remembers the phone, opens MainActivity and resets the countdown. Token
 * and phone are kept in DataManager, and so is the protocol checkbox under "agree_protocol".
 */
package com.solraro.mfg.module;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solraro.mfg.R;
import com.solraro.mfg.datamodel.bean.LoginBean;
import com.solraro.mfg.datamodel.bean.SMSLoginBean;
import com.solraro.mfg.mvp.contract.LoginContract;
import com.solraro.mfg.mvp.presenter.LoginPresenter;
import com.solraro.mfglib.base.BaseMvpActivity;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.router.ARouter;
import com.solraro.mfglib.util.EncryptUtil;
import com.solraro.mfglib.util.StringUtil;
import com.solraro.mfglib.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_fetchsms)
    TextView loginFetchsms;
    @BindView(R.id.login_vcode_edit)
    EditText loginVcodeEdit;
    @BindView(R.id.login_protocal_checkbox)
    CheckBox loginProtocalCheckbox;
    @BindView(R.id.login_protocal)
    TextView loginProtocal;
    @BindView(R.id.login)
    TextView login;
    /**
     * Seconds left before another code can be requested. It is reset to 60 when the countdown ends
     * and after a successful SMS login.
     */
    private int countDown = 60;
    /**
     * Each message 0 ticks one second and queues the next tick, so only one tick chain should be
     * pending at a time. A second chain would make the countdown drop two per second. onDestroy
     * drops the pending tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the SMS_CODE answer shows "60s", the first tick shows "59s", and so on. The
            // tick that reaches 0 restores the label, re-enables the button and resets countdown
            // to 60 without queueing another tick.
            if (msg.what == 0) {
                countDown--;
                loginFetchsms.setText(String.format("%ds", countDown));
                if (countDown == 0) {
                    loginFetchsms.setText(R.string.login_fetchsms);
                    loginFetchsms.setEnabled(true);
                    countDown = 60;
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void initView() {
        immersionColor();
        // A stored non-empty token routes straight to the main page. initView still goes on
        // filling the fields below, because this activity is not finished here.
        if(!(DataManager.getInstance().getToken() == null) && !DataManager.getInstance().getToken().isEmpty())
            toMain();
        // Prefills the phone number saved by the last successful login.
        loginPhoneEdit.setText(DataManager.getInstance().getUserPhone());
        loginProtocalCheckbox.setChecked(DataManager.getInstance().getBoolean("agree_protocol",false));
        // Each toggle is saved at once, so the checkbox keeps its state on the next launch. Its
        // default is unchecked.
        loginProtocalCheckbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                DataManager.getInstance().saveBoolean("agree_protocol",isChecked));
    }

    private void toMain() {
        ARouter.router().jumpActivity("/main",null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.login_fetchsms, R.id.login_protocal, R.id.login})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_fetchsms:
                // Only emptiness is checked before requesting a code. The phone format is checked
                // only at login, by checkEmpty.
                if (!loginPhoneEdit.getText().toString().trim().isEmpty())
                    presenter.getVerifyCode();
                else toast(R.string.pls_input_phone);
                break;
            case R.id.login_protocal:
                // onActivityResult only calls super, so nothing is done with the result for
                // request code 8888.
                startActivityForResult(new Intent(this, UserProtocalActivity.class), 8888);
                break;
            case R.id.login:
                if(!checkEmpty()){
                    // The button stays disabled until success or fail for SMS_LOGIN re-enables it,
                    // so repeated taps cannot send a second login while one is pending.
                    login.setEnabled(false);
                    presenter.smsLogin();
                }
                break;
        }
    }

    /**
     * Returns true when the input is not ready for login. It checks the phone format, then that a
     * code is present, then the protocol box, and stops at the first failure.
     */
    private boolean checkEmpty() {
        if(!StringUtil.isPhone(loginPhoneEdit.getText().toString())){
            ToastUtil.showToast(this,R.string.pls_input_right_num);
            return true;
        }
        if(loginVcodeEdit.getText().toString().isEmpty()){
            ToastUtil.showToast(this,R.string.pls_input_vcode);
            return true;
        }
        // An unchecked protocol box blocks login without showing any message.
        if(!loginProtocalCheckbox.isChecked()){
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick left pending would write to the unbound views.
        handler.removeMessages(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loading() {

    }

    @Override
    public void loaded() {

    }

    /**
     * Fills one request body for each request type. LOGIN_KEY sends the code AES-encrypted as
     * "password", SMS_LOGIN sends it as typed (trimmed), and SMS_CODE sends only the phone. Any
     * other type gets an empty map.
     */
    @Override
    public Map<String, Object> getParams(int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == LOGIN_KEY) {
            map.put("username", loginPhoneEdit.getText().toString().trim());
            map.put("password", EncryptUtil.encryptAES(loginVcodeEdit.getText().toString().trim()));
            map.put("grant_type", "bee_shop_login");
            map.put("client_id", "YOUR_CLIENT_ID");
            map.put("client_secret", "YOUR_CLIENT_SECRET");
            map.put("scope", "api1");
        } else if (type == SMS_LOGIN) {
            map.put("mobile", loginPhoneEdit.getText().toString().trim());
            map.put("verifyCode", loginVcodeEdit.getText().toString().trim());
            map.put("tenantId", "YOUR_TENANT_ID");
        } else if(type == SMS_CODE){
            map.put("mobile", loginPhoneEdit.getText().toString().trim());
        }
        return map;
    }

    @Override
    public void success(int type, Object obj) {
        if (type == LOGIN_KEY) {
            login.setEnabled(true);
            LoginBean bean = (LoginBean) obj;
            // The stored token is the type and the access token joined by one space, so type
            // "bearer" with token "abc" gives "bearer abc".
            DataManager.getInstance().saveToken(bean.getToken_type() + " " + bean.getAccess_token());
            // The header value is read back from DataManager, so saveToken must run first.
            HttpProxy.instance().addTokenHeader(DataManager.getInstance().getToken());
            DataManager.getInstance().saveUserPhone(loginPhoneEdit.getText().toString().trim());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }else if (type == SMS_LOGIN) {
            SMSLoginBean bean = (SMSLoginBean) obj;
            DataManager.getInstance().saveToken(bean.getToken_type() + " " + bean.getAccess_token());
            HttpProxy.instance().addTokenHeader(DataManager.getInstance().getToken());
            DataManager.getInstance().saveUserPhone(loginPhoneEdit.getText().toString().trim());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            login.setEnabled(true);
            // Stops any pending tick and restores the fetch button, so the countdown does not
            // carry over if this screen is shown again.
            handler.removeMessages(0);
            countDown = 60;
            loginFetchsms.setText(R.string.login_fetchsms);
            loginFetchsms.setEnabled(true);
            loginVcodeEdit.setText("");
        }else if(type == SMS_CODE){
            // Shows the current count, normally "60s", at once. The first tick follows one second
            // later.
            loginFetchsms.setText(String.format("%ds", countDown));
            loginFetchsms.setEnabled(false);
            loginVcodeEdit.requestFocus();
            // A second answer must not start a second tick chain.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Only login failures re-enable the login button. An SMS_CODE failure changes nothing, so the
     * fetch button stays enabled because only a successful SMS_CODE disables it.
     */
    @Override
    public void fail(int type, Object msg) {
        if(type == LOGIN_KEY) {
            login.setEnabled(true);
        }else if(type == SMS_LOGIN){
            login.setEnabled(true);
        }
    }

    /**
     * Carries the same fields as the LOGIN_KEY branch of getParams, but the password here is the
     * raw text, neither trimmed nor encrypted.
     */
    @Override
    public Map<String, String> getLoginParams() {
        Map<String, String> map = new HashMap<>();
        map.put("username", loginPhoneEdit.getText().toString().trim());
        map.put("grant_type", "bee_shop_login");
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("password", loginVcodeEdit.getText().toString());
        map.put("scope", "api1");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        return map;
    }
}
