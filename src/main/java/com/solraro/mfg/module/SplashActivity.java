/*
 * Shows a splash screen, asks for location, storage, Wi-Fi, network and phone-state permissions,
 * then opens the login screen and closes itself. initView schedules the switch after 1.5 s when
 * all permissions are already held, and otherwise requests them. The EasyPermissions callbacks
 * then schedule it after 0.8 s whatever the user chose, and a grant also starts HttpProxy's area
 * load. Every path to login goes through message 0 on the handler.
 */
package com.solraro.mfg.module;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.solraro.mfg.R;
import com.solraro.mfglib.base.BaseActivity;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.router.ARouter;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * 启动权限
     */
    private static final int LOCATION = 0X65;

    /**
     * Message 0 opens login and closes the splash. It is posted only after a delay from initView
     * or the permission callbacks, and onDestroy drops it when the splash goes first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                toLogin();
            }
        }
    };

    /**
     * Checked as one group: hasPermissions is true only when every entry is granted, so a single
     * missing one sends the user through the request.
     */
    private String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE

    };


    /**
     * Finishing after the jump removes the splash from the back stack, so Back from login does not
     * return here.
     */
    private void toLogin() {
        ARouter.router().jumpActivity("/login", null);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // When the system brings an existing task to the front with this intent, the splash
        // finishes at once instead of showing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initView() {
        immersionColor();
        if (EasyPermissions.hasPermissions(this, perms)) {
            handler.sendEmptyMessageDelayed(0, 1500);
        } else {
            // LOCATION is only the request code that ties the result back to this request.
            EasyPermissions.requestPermissions(this, "需要GPS权限", LOCATION, perms);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    @Override
    public void loading() {

    }

    @Override
    public void loaded() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted, onPermissionsDenied or
        // both on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Both callbacks run when some are granted and some denied: login is opened once.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 800);
        HttpProxy.instance().getAllArea();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 800);
    }
}
