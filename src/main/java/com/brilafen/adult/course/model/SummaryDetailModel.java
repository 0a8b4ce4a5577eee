/*
 * Fetches summary-detail entities by summary id, and the list of course base levels, from the
 * student API. Each method returns its subscription's Disposable so the caller can cancel it. Both
 * methods run the request through the two ObserverMapper transformers and then hand the result to
 * a ModelCallBack. Errors are split three ways: connection failures become a fixed
 * network-unavailable message, an ApiException is passed on typed, and anything else yields its
 * own message.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.presenter.contact.SummaryDetailContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryDetailModel implements SummaryDetailContact.IModel {


    @Override
    public Disposable getPlanBySummaryId(int summaryId, final ModelCallBack<List<SummaryDetailEntity>> callBack) {
        // summaryId goes straight to the API call without checks, and the subscription starts
        // here, so the request runs whether or not a callback was given.
        return HttpApi.getStudentApi().getSummaryDetailById(summaryId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<SummaryDetailEntity>>() {
                    @Override
                    public void accept(List<SummaryDetailEntity> entities) throws Exception {
                        // A null callback drops the result silently rather than failing inside the
                        // subscriber.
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
                        // A ConnectException maps to the fixed user-facing network message instead
                        // of its own text.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            // Throwable.getMessage may return null, so onError can receive null
                            // here.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getTabLayoutIModel(final ModelCallBack<List<BasicLevelEntity>> callBack) {
        // Same pipeline and error mapping as getPlanBySummaryId, but the request takes no
        // arguments and yields BasicLevelEntity items.
        return HttpApi.getStudentApi().getCourseBaseList()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<BasicLevelEntity>>() {
                    @Override
                    public void accept(List<BasicLevelEntity> entities) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Returning early means the error goes nowhere when no callback was given.
                        if (callBack == null){
                            return;
                        }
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
