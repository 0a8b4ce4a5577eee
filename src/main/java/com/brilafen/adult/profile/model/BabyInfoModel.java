/*
 * Sends an edited student profile to the student API and reports the outcome through a callback.
 * The request takes the entity's fields plus the stored user token and passes through both
 * ObserverMapper transformers. It is then subscribed so that the result or the error reaches the
 * callback, and the returned Disposable lets the caller cancel it.
 */
package com.brilafen.adult.profile.model;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.presenter.contact.BabyInfoContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class BabyInfoModel implements BabyInfoContact.IModel {

    /**
     * The uid fills the first two API parameters and an empty string fills the fourth. The token
     * is read from GlobalSetting on each call, not taken from params.
     */
    @Override
    public Disposable patchStudentInfo(UserEntity params, final ModelCallBack<RespMsgEntity> callBack) {
        String token = GlobalSetting.getFdUserToken();
        return HttpApi.getStudentApi()
                .patchStudentInfo(params.getUid(), params.getUid(), params.getName(), "", params.getSex(),
                        params.getBirthday(), params.getDance_age(), params.getDance_grades(), params.getDance_base_skill(), token)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respEntity) throws Exception {
                        // A null callback is allowed; the result is then dropped.
                        if (callBack == null) return;
                        callBack.onSuccess(respEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // API errors are forwarded as the ApiException itself. Connection failures
                        // get a fixed network-unavailable message. Any other error passes its own
                        // message, which may be null.
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
