/*
 * Loads the dance categories and, for a given id, the matching series, and delivers each list
 * through a ModelCallBack. Both methods follow one pattern: build the request on HttpApi's student
 * API, compose the ObserverMapper scheduler and raw transformers, then subscribe with a success
 * consumer and an error consumer. Each method returns its Disposable so the caller can cancel it.
 * A null callback is tolerated, and in that case the outcome is dropped.
 */
package com.brilafen.adult.appointment.model;

import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.appointment.presenter.contact.CategoryContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class CategoryModel implements CategoryContact.IModel{

    @Override
    public Disposable geCategorList(final ModelCallBack<List<CategoryEntity>> callBack) {
        return HttpApi.getStudentApi().getDanceCategory()
                .compose(ObserverMapper.<List<CategoryEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<CategoryEntity>>transformerRaw())
                .subscribe(new Consumer<List<CategoryEntity>>() {
                    @Override
                    public void accept(List<CategoryEntity> categoryEntities) throws Exception {
                        // Returning early here and in the error consumer makes the call
                        // fire-and-forget when no callback is given.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(categoryEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // Errors split three ways: a ConnectException becomes a fixed
                        // network-unavailable message, an ApiException is handed over whole to
                        // onApiException, and anything else sends its getMessage() text, which can
                        // be null.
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

    @Override
    public Disposable getSeriesById(int id, final ModelCallBack<List<SeriesEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getDanceSeries(id)
                .compose(ObserverMapper.<List<SeriesEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<SeriesEntity>>transformerRaw())
                .subscribe(new Consumer<List<SeriesEntity>>() {
                    @Override
                    public void accept(List<SeriesEntity> seriesEntities) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(seriesEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This uses the same three-way error split as the category request, so
                        // CategoryPresenter reports failures of both calls through the same
                        // showErorr path.
                        if(callBack== null){
                            return;
                        }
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
