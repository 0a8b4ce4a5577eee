/*
 * Loads a learning report's detail through the student API's getLastReportDetail call and hands
 * the outcome to a ModelCallBack. The result goes through the two shared ObserverMapper
 * transformers before subscription. A ConnectException becomes a fixed network-unavailable
 * message, an ApiException goes to onApiException, and any other error forwards its message to
 * onError. The Disposable is returned to the caller.
 */
package com.brilafen.adult.companion.model;

import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.presenter.contact.LearningReportContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class LearningReportModel implements LearningReportContact.IModel {
    @Override
    public Disposable getReportDetail(String uid, String token, int reportId, final ModelCallBack<DetailEntity> callBack) {
        // The report id goes first and the credentials after, reversing this method's parameter
        // order.
        return HttpApi.getStudentApi().getLastReportDetail(reportId, uid, token)
                .compose(ObserverMapper.<DetailEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<DetailEntity>transformerRaw())
                .subscribe(new Consumer<DetailEntity>() {
                    @Override
                    public void accept(DetailEntity detailEntity) throws Exception {
                        if(callBack == null) return;
                        callBack.onSuccess(detailEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both outcomes are dropped when no callback is given.
                        if(callBack == null) return;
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
