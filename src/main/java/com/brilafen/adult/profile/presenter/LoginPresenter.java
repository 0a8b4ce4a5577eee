/*
 * Drives a two-step phone login through LoginModel. First it requests an SMS code, then it logs in
 * with the phone and that code, and each outcome goes to the view. On success, login stores the
 * returned token and user in GlobalSetting. Both API-exception handlers read the exception message
 * as a JSON ExceptionEntity to get the text shown to the user.
 */
package com.brilafen.adult.profile.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.RespLoginEntity;
import com.brilafen.adult.profile.model.LoginModel;
import com.brilafen.adult.profile.presenter.contact.LoginContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ExceptionEntity;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

public class LoginPresenter
        extends RxPresenter<LoginContact.IView, LoginModel>
        implements LoginContact.IPresenter {
    public LoginPresenter() {
        mModel = new LoginModel();
    }

    @Override
    public void sendSms(String phone) {
        subscribe(mModel.sendSms(phone, new ModelCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                mView.sendSmsSuccess();
            }

            @Override
            public void onError(String message) {
                mView.sendSmsError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // The message body is parsed as an ExceptionEntity. If the parse returns null, the
                // raw exception message is shown instead.
                ExceptionEntity exceptionEntity = JsonParseUtil.fromJsonObject(e.getMessage(), ExceptionEntity.class);
                String msg = (exceptionEntity == null) ? e.getMessage() : exceptionEntity.getMessage();
                mView.sendSmsError(msg);
            }
        }));
    }

    @Override
    public void login(String phone, String code) {
        subscribe(mModel.login(phone, code, new ModelCallBack<RespLoginEntity>() {
            @Override
            public void onSuccess(RespLoginEntity entity) {
                // Each part is saved only when present. A response without a token never calls
                // saveToken, so this step writes no null token.
                if (entity.getToken() != null) {
                    GlobalSetting.saveToken(entity.getToken());
                }

                if (entity.getUser() != null) {
                    GlobalSetting.setUserInfo(entity.getUser());
                }

                // The view is told only after both saves, so anything it reads from GlobalSetting
                // already reflects this login.
                mView.loginSuccess(entity);
            }

            @Override
            public void onError(String message) {
                mView.loginError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // This is the same fallback as in sendSms: the parsed message is used when
                // present, otherwise the raw one.
                ExceptionEntity exceptionEntity = JsonParseUtil.fromJsonObject(e.getMessage(), ExceptionEntity.class);
                String msg = (exceptionEntity == null) ? e.getMessage() : exceptionEntity.getMessage();
                mView.loginError(msg);
            }
        }));
    }
}
