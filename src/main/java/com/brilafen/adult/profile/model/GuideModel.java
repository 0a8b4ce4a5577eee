/*
 * Fetches guide data from the student API for the presenter layer. Each method builds a request,
 * applies ObserverMapper's scheduler and raw-response transformers, and subscribes with two
 * consumers that forward the result or the error to the given ModelCallBack. Errors are sorted
 * three ways: a connection failure gets a fixed no-network message, an ApiException is passed
 * through as is, and any other throwable is reduced to its message. The returned Disposable lets
 * the caller cancel the request, and a null callback simply drops the outcome.
 */
package com.brilafen.adult.profile.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.adult.profile.presenter.contact.GuideContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class GuideModel implements GuideContact.IModel {

    /**
     * subscribe is called before returning, so the request is already running when the caller gets
     * the Disposable; the GuideEntity goes straight to onSuccess.
     */
    @Override
    public Disposable getGuideUrl(final ModelCallBack<GuideEntity> callBack) {
        return HttpApi.getStudentApi()
                .getGuide()
                .compose(ObserverMapper.<GuideEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<GuideEntity>transformerRaw())
                .subscribe(new Consumer<GuideEntity>() {
                    @Override
                    public void accept(GuideEntity entityRaw) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(entityRaw);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // ConnectException is tested before ApiException, so a connection failure
                        // always gets the fixed no-network message instead of its own text.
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
     * Same pipeline as getGuideUrl but calls getStudyReport; the report is also typed as
     * GuideEntity, so it arrives through the same callback type.
     */
    @Override
    public Disposable getStudyReport(final ModelCallBack<GuideEntity> callBack) {
        return HttpApi.getStudentApi()
                .getStudyReport()
                .compose(ObserverMapper.<GuideEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<GuideEntity>transformerRaw())
                .subscribe(new Consumer<GuideEntity>() {
                    @Override
                    public void accept(GuideEntity entityRaw) throws Exception {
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
}
