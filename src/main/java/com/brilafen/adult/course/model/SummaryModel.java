/*
 * Loads the summary list from the student API and reports it through a ModelCallBack, returning
 * the subscription's Disposable so the caller can cancel the request. The response passes through
 * the two ObserverMapper transformers before subscribing. Success goes to onSuccess, and failures
 * are sorted into connection errors, a typed ApiException and other throwables.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.presenter.contact.SummaryContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryModel implements SummaryContact.IModel {
    @Override
    public Disposable getSummary(final ModelCallBack<List<SummaryEntity>> callBack) {
        // The request takes no parameters and begins as soon as subscribe is called.
        return HttpApi.getStudentApi()
                .getSummary()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<SummaryEntity>>() {
                    @Override
                    public void accept(List<SummaryEntity> entities) throws Exception {
                        // Results are dropped when the callback is null, though the request itself
                        // still completes.
                        if (callBack != null) {
                            callBack.onSuccess(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Connection failures get a fixed user-facing network-unavailable message
                        // rather than the exception text.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
