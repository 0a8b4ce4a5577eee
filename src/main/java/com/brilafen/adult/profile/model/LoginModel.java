/*
 * Sends login requests to the student API: one asks for an SMS code for a phone number, the other
 * logs in with the phone and that code. Both run through ObserverMapper's scheduler and
 * raw-response transformers, report back through a ModelCallBack and return the Disposable so the
 * caller can cancel. Error handling differs from the other models: ApiException is checked first,
 * and login prints every error's stack trace and uses its own timeout wording for connection
 * failures.
 */
package com.brilafen.adult.profile.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespLoginEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.presenter.contact.LoginContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class LoginModel implements LoginContact.IModel {

    @Override
    public Disposable sendSms(String phone, final ModelCallBack<String> callBack) {
        // getInstance is called and its result ignored before the static getStudentApi call; both
        // methods keep this order.
        HttpApi.getInstance();
        return HttpApi.getStudentApi()
                .captcha(phone)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entityResp) throws Exception {
                        if (callBack == null) return;
                        // Success reports an empty string; the RespMsgEntity body is not passed
                        // on, so callers only learn that the send worked.
                        callBack.onSuccess("");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable login(String phone, String sms, final ModelCallBack<RespLoginEntity> callBack) {
        HttpApi.getInstance();
        return HttpApi.getStudentApi()
                .login(phone, sms, 2)
                .compose(ObserverMapper.<RespLoginEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespLoginEntity>transformerRaw())
                .subscribe(new Consumer<RespLoginEntity>() {
                    @Override
                    public void accept(RespLoginEntity respEntity) throws Exception {
                        if (null != callBack)
                            callBack.onSuccess(respEntity);
                        return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed before the null check, so errors are logged
                        // even when no callback was given.
                        throwable.printStackTrace();
                        if (callBack != null) {
                            if (throwable instanceof ApiException) {
                                callBack.onApiException((ApiException) throwable);
                            } else if (throwable instanceof ConnectException) {
                                // Connection failures here get a timeout message, not the
                                // no-network text that sendSms uses.
                                callBack.onError("网络连接超时!");
                            } else {
                                callBack.onError(throwable.getMessage());
                            }
                        }
                    }
                });
    }
}
