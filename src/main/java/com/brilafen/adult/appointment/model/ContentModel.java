/*
 * Loads dance grades for a series id and groups for a grade id, and reports each list through a
 * ModelCallBack. The two methods share one pipeline: a request on HttpApi's student API, the
 * ObserverMapper scheduler and raw transformers composed in that order, and a subscription whose
 * two consumers forward the success or a classified error. The returned Disposable lets the caller
 * cancel. A null callback still sends the request but drops the outcome.
 */
package com.brilafen.adult.appointment.model;

import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.presenter.contact.ContentContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ContentModel implements ContentContact.IModel{

    @Override
    public Disposable getGrade(int id,final ModelCallBack<List<GradeEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getDanceGrade(id)
                .compose(ObserverMapper.<List<GradeEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<GradeEntity>>transformerRaw())
                .subscribe(new Consumer<List<GradeEntity>>() {
                    @Override
                    public void accept(List<GradeEntity> gradeEntities) throws Exception {
                        // Both consumers return early on a null callback, so in that case the
                        // result and any error are discarded.
                        if (callBack ==null){
                            return;
                        }
                        callBack.onSuccess(gradeEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // A ConnectException gets a fixed network-unavailable text, an
                        // ApiException is forwarded intact, and any other error sends
                        // getMessage(), which may be null.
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
    public Disposable getGroup(int id, final ModelCallBack<List<GroupEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getCategorysByGradId(id)
                .compose(ObserverMapper.<List<GroupEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<GroupEntity>>transformerRaw())
                .subscribe(new Consumer<List<GroupEntity>>() {
                    @Override
                    public void accept(List<GroupEntity> groupEntities) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(groupEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Error handling mirrors getGrade, so a failure in either step reaches
                        // ContentPresenter's showError the same way.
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
