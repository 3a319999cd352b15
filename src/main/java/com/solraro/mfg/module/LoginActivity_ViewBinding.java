/*
 * Connects LoginActivity's six view fields to the views with matching ids in the layout. It sends
 * clicks on the fetch, protocol and login views to target.onClick through debouncing listeners.
 * unbind reverses both steps, and it may run only once.
 */
package com.solraro.mfg.module;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solraro.mfg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginFetchsmsView;

  private View loginProtocalView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root to search, so the ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent or has the wrong view type, so the
    // layout and these ids have to stay in step.
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_fetchsms, "field 'loginFetchsms' and method 'onClick'");
    target.loginFetchsms = Utils.castView(view, R.id.login_fetchsms, "field 'loginFetchsms'", TextView.class);
    // The view is also kept here so unbind can still detach its listener after target's fields are
    // set to null.
    loginFetchsmsView = view;
    // The debouncing listener passes each click through to target.onClick, which tells the three
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loginVcodeEdit = Utils.findRequiredViewAsType(source, R.id.login_vcode_edit, "field 'loginVcodeEdit'", EditText.class);
    target.loginProtocalCheckbox = Utils.findRequiredViewAsType(source, R.id.login_protocal_checkbox, "field 'loginProtocalCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_protocal, "field 'loginProtocal' and method 'onClick'");
    target.loginProtocal = Utils.castView(view, R.id.login_protocal, "field 'loginProtocal'", TextView.class);
    loginProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.loginFetchsms = null;
    target.loginVcodeEdit = null;
    target.loginProtocalCheckbox = null;
    target.loginProtocal = null;
    target.login = null;

    // Removing the listeners drops their references to the old activity.
    loginFetchsmsView.setOnClickListener(null);
    loginFetchsmsView = null;
    loginProtocalView.setOnClickListener(null);
    loginProtocalView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
