/*
 * Fetches one page of report entries for a user through the student HTTP API and passes the
 * outcome to a callback. The request stream goes through the scheduler helper and then the raw
 * transformer before it is subscribed. The returned Disposable lets the caller cancel the request.
 */
package com.brilafen.adult.companion.model;

import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.presenter.contact.CompanionContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CompanionModel implements CompanionContact.IModel {
    @Override
    public Disposable getReportList(String uid, String token, int page, int pageSize, final ModelCallBack<List<CompanionEntity>> callBack) {
        // getReport takes the token as its last argument, after page and pageSize, unlike this
        // method's own parameter order.
        return HttpApi.getStudentApi().getReport(uid, page, pageSize, token)
                .compose(ObserverMapper.<List<CompanionEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<CompanionEntity>>transformerRaw())
                .subscribe(new Consumer<List<CompanionEntity>>() {
                    @Override
                    public void accept(List<CompanionEntity> entityList) throws Exception {
                        // A null callback is allowed here; the result is then dropped.
                        if(callBack == null) return;
                        callBack.onSuccess(entityList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null) return;
                        // Connection failures get a fixed user-facing message, API errors keep
                        // their typed exception, and anything else passes on its own message,
                        // which may be null.
                        if(throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
