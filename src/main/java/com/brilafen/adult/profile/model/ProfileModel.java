/*
 * Makes three student-API calls that each take a user id and token: logging out, loading the
 * user's profile and loading the experience-class live entry. Each builds the request, applies
 * ObserverMapper's scheduler and raw-response transformers, and subscribes with a success consumer
 * and an error consumer that forward to a ModelCallBack. The error consumer checks
 * ConnectException first for a fixed no-network message, passes ApiException through as is, and
 * otherwise sends the throwable's message. Callers keep the returned Disposable to cancel a
 * request still in flight.
 */
package com.brilafen.adult.profile.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.ExpClassEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.presenter.contact.ProfileContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class ProfileModel implements ProfileContact.IModel {


    /**
     * Sends id and token to the logout endpoint and hands the RespMsgEntity to onSuccess; this
     * method clears nothing locally.
     */
    @Override
    public Disposable logout(String id, String token, final ModelCallBack<RespMsgEntity> callBack) {
        return HttpApi.getStudentApi()
                .logout(id, token)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entityRaw) throws Exception {
                        // A null callback is allowed: the result is dropped and nothing else
                        // happens.
                        if (callBack == null) return;
                        callBack.onSuccess(entityRaw);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // getMessage can return null, and that null is passed to onError
                            // unchanged.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the profile for id with token and delivers the UserEntity through onSuccess; errors
     * follow the same three-way split as logout.
     */
    @Override
    public Disposable getUserInfo(String id, String token, final ModelCallBack<UserEntity> callBack) {
        return HttpApi.getStudentApi()
                .getUserInfo(id, token)
                .compose(ObserverMapper.<UserEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<UserEntity>transformerRaw())
                .subscribe(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity entityRaw) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(entityRaw);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the experience-class live entry through getExpClassLive; the ExpClassEntity carries
     * a course and its live data, and either may be null.
     */
    @Override
    public Disposable getExerienceLiveEntry(String id, String token, final ModelCallBack<ExpClassEntity> callBack) {
        return HttpApi.getStudentApi()
                .getExpClassLive(id, token)
                .compose(ObserverMapper.<ExpClassEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<ExpClassEntity>transformerRaw())
                .subscribe(new Consumer<ExpClassEntity>() {
                    @Override
                    public void accept(ExpClassEntity entityRaw) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(entityRaw);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // ConnectException wins over ApiException because it is tested first; only
                        // these two types get special handling.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
