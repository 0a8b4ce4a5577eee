/*
 * Binds LoginActivity's layout views to its fields with Butter Knife. Only the close button gets a
 * click listener here, sent to onViewClicked. The send and login buttons are bound only as fields,
 * and the activity's own streams in init handle their clicks. unbind may run once: it nulls every
 * bound field and detaches that listener.
 */
package com.brilafen.adult.profile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.TimerTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so unbind can detach the close button's listener.
   */
  private View ivCloseLoginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search starts from the decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and this description names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close_login, "field 'ivCloseLogin' and method 'onViewClicked'");
    target.ivCloseLogin = Utils.castView(view, R.id.iv_close_login, "field 'ivCloseLogin'", ImageButton.class);
    ivCloseLoginClickView = view;
    // Debounced, so a fast double tap on close reaches onViewClicked, and so finish, once per
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'etPhone'", TextInputEditText.class);
    target.tilVcode = Utils.findRequiredViewAsType(source, R.id.til_vcode, "field 'tilVcode'", TextInputLayout.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.tiet_code, "field 'etVcode'", TextInputEditText.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btnSendSms'", TimerTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseLogin = null;
    target.tilPhone = null;
    target.etPhone = null;
    target.tilVcode = null;
    target.etVcode = null;
    target.btnSendSms = null;
    target.btnLogin = null;

    // Detaching the listener stops the close view from keeping the activity reachable through it.
    ivCloseLoginClickView.setOnClickListener(null);
    ivCloseLoginClickView = null;
  }
}
