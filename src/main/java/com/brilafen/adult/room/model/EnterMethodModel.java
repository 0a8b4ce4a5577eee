/*
 * Implements the model side of the enter-method contract with two HTTP requests through the
 * student API: fetching the room web URL, and asking authority for another device to enter a
 * class. Each request applies the scheduler helper and the raw transformer, then subscribes with a
 * success consumer and an error consumer that forward to the given ModelCallBack. The Disposable
 * is returned so the caller can cancel the request. Both methods map errors the same way:
 * ConnectException becomes a fixed network-unavailable message, ApiException goes to
 * onApiException, anything else sends its message to onError.
 */
package com.brilafen.adult.room.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.room.entity.UrlEntity;
import com.brilafen.adult.room.presenter.contact.EnterMethodContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class EnterMethodModel implements EnterMethodContact.IModel {

    /**
     * 获取房间链接
     */
    @Override
    public Disposable getRoomLink(final ModelCallBack<UrlEntity> callBack) {
       // The caller owns the returned Disposable; disposing it before the response arrives means
       // neither callback method runs.
       return HttpApi.getStudentApi().getWebUrl()
               .compose(ObserverMapper.rxSchedulerHelper())
               .compose(ObserverMapper.transformerRaw())
               .subscribe(new Consumer<UrlEntity>() {
                   @Override
                   public void accept(UrlEntity urlEntity) throws Exception {
                       if(callBack != null){
                           callBack.onSuccess(urlEntity);
                       }
                   }
               }, new Consumer<Throwable>() {
                   @Override
                   public void accept(Throwable throwable) throws Exception {
                       // With a null callback, results and errors are both silently dropped
                       // instead of being rethrown.
                       if(callBack == null){
                           return;
                       }
                       // A refused connection is shown as a user-facing message rather than the
                       // raw exception text.
                       if(throwable instanceof ConnectException){
                           callBack.onError("当前网络不可用,请检查你的网络设置");
                       }else if(throwable instanceof ApiException){
                           callBack.onApiException((ApiException) throwable);
                       }else {
                           // getMessage can be null, and it is passed to onError unchanged in that
                           // case.
                           callBack.onError(throwable.getMessage());
                       }
                   }
               });
    }

    @Override
    public Disposable requestOtherDeviceEnter(String uid, String token, String webDeviceId, int classId,
                                              final ModelCallBack<RespMsgEntity> callBack) {
        // The API takes its arguments in a different order from this method: webDeviceId, classId,
        // uid, then token.
        return HttpApi.getStudentApi().authority(webDeviceId, classId, uid, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if(callBack != null){
                            callBack.onSuccess(respMsgEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        if(throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
