/*
 * Fetches a user's profile and turns the Rx result into ModelCallBack calls. getUserInfo builds
 * the request on HttpApi's student API, composes the ObserverMapper scheduler and raw transformers
 * in that order, and then subscribes. The returned Disposable lets the caller cancel the request.
 * A success goes to onSuccess, and each failure is sorted into a network message, an ApiException,
 * or plain error text.
 */
package com.brilafen.adult.appointment.model;

import com.brilafen.adult.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class AppointCourseModel implements AppointCourseContact.IModel{

    @Override
    public Disposable getUserInfo(String uid, String token, final ModelCallBack<UserEntity> callBack) {
        return HttpApi.getStudentApi()
                .getUserInfo(uid,token)
                .compose(ObserverMapper.<UserEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<UserEntity>transformerRaw())
                .subscribe(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity userEntity) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(userEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // ConnectException is checked first and reported with a fixed
                        // network-unavailable message. Any other non-API error passes
                        // getMessage(), which can be null.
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
