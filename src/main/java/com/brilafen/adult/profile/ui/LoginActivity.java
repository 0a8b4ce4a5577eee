/*
 * Runs the login screen that takes a phone number and an SMS code. Clicks on the send and login
 * buttons feed throttled streams set up in init. These check the input fields and show errors on
 * their TextInputLayouts before calling the presenter's sendSms or login. The presenter reports
 * back through the success and error callbacks of the view contract. On login success the activity
 * opens BabyInfoActivity for a user with no name, or else refreshes user info and opens the page
 * named by the fd_router_page extra, and then closes itself.
 */
package com.brilafen.adult.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.profile.entity.RespLoginEntity;
import com.brilafen.adult.profile.presenter.LoginPresenter;
import com.brilafen.adult.profile.presenter.contact.LoginContact;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.TimerTextView;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends RxBaseActivity<LoginPresenter> implements LoginContact.IView {

    @BindView(R.id.iv_close_login)
    ImageButton ivCloseLogin;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.tiet_phone)
    TextInputEditText etPhone;
    @BindView(R.id.til_vcode)
    TextInputLayout tilVcode;
    @BindView(R.id.tiet_code)
    TextInputEditText etVcode;
    @BindView(R.id.btn_send_sms)
    TimerTextView btnSendSms;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private static final String TAG = "LoginActivity";


    /**
     * Name of the target page taken from the launching intent, null when the extra is absent, and
     * passed on unchanged to BabyInfoActivity.
     */
    private String routerPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_student;
    }

    @Override
    protected void init() {
       AndroidBugWorkaround.assistActivity(this);
       routerPage=getIntent().getStringExtra("fd_router_page");

       // throttleFirst passes the first click and drops any others within the next second, so two
       // taps 300 ms apart send one SMS request.
       Observable.create(new RxOneClick(btnSendSms))
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (inputValid()){
                            mPresenter.sendSms(etPhone.getText().toString().trim());
                        }
                    }
                });

       Observable.create(new RxOneClick(btnLogin))
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Because && short-circuits, an invalid phone shows only the phone error
                        // and the code field is not checked.
                        if (inputValid()&&vcodeInputValid()){
                            mPresenter.login(etPhone.getText().toString().trim(),etVcode.getText().toString().trim());
                        }
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_close_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_login:
                finish();
                break;
        }
    }

    @Override
    public void sendSmsSuccess() {
        btnSendSms.startTimer(30);

    }

    @Override
    public void sendSmsError(String error) {
        // Shows the fixed phone error text on the phone field; the message passed in is not
        // displayed.
        tilPhone.setError(getString(R.string.phone_error));
    }

    @Override
    public void loginSuccess(RespLoginEntity data) {
        btnSendSms.stopTime();
        // A user with an empty or null name is sent to fill in baby info first, carrying the
        // router page along. If getUser() is null, neither branch runs and the screen just closes.
        if (data.getUser()!=null&& TextUtils.isEmpty(data.getUser().getName())){
            Intent intent=new Intent(this,BabyInfoActivity.class);
            intent.putExtra("fd_router_page",routerPage);
            startActivity(intent);
        }else if (data.getUser()!=null){
            FDEventBus.postEvent("fd_refresh_user_info");
            // A page opens only when the router name resolves to a class; otherwise the user
            // returns to whatever screen lies below.
            if (FDUtil.getTargetClass(routerPage)!=null)
            startActivity(new Intent(LoginActivity.this,FDUtil.getTargetClass(routerPage)));
        }
        finish();
    }

    @Override
    public void loginError(String error) {
        tilVcode.setError(getString(R.string.vcode_error));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private boolean inputValid(){
        //手机输入是否有效
        if (!FDUtil.isPhoneNumberValid(etPhone.getText().toString().trim())){
            tilPhone.setError(getString(R.string.phone_error));
            etPhone.requestFocus();
            return false;
        }else {
            // Empty text clears an error left by an earlier failed attempt.
            tilPhone.setError("");
            return true;
        }
    }

    private boolean vcodeInputValid(){
        if (TextUtils.isEmpty(etVcode.getText().toString().trim())){
            tilVcode.setError(getString(R.string.vcode_error));
            etVcode.requestFocus();
            return false;
        }else {
            tilVcode.setError("");
            return true;
        }
    }

}
