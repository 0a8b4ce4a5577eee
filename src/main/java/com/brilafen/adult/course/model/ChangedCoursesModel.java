/*
 * Fetches one page of changed courses for a user and reports the list through a ModelCallBack. The
 * request comes from HttpApi's student API and passes through ObserverMapper's rxSchedulerHelper
 * and transformerRaw. Judging by the types, these turn the stream of
 * Response<List<ChangedCourseEntity>> into a stream of plain lists. A success consumer and an
 * error consumer then forward the outcome, and the returned Disposable lets the caller cancel the
 * subscription.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.adult.course.presenter.contact.ChangedCoursesContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ChangedCoursesModel implements ChangedCoursesContact.IModel {
    @Override
    public Disposable getChangedCourses(String uid, String token, int page, int pageSize, final ModelCallBack<List<ChangedCourseEntity>> callBack) {
        Flowable<Response<List<ChangedCourseEntity>>> observable = HttpApi.getStudentApi()
                .getFlow(uid, token, page, pageSize);
        return observable.compose(ObserverMapper.<List<ChangedCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<ChangedCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<ChangedCourseEntity>>() {
                    @Override
                    public void accept(List<ChangedCourseEntity> changedCourseEntityList) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(changedCourseEntityList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException maps to a fixed message saying the network is
                        // unavailable and asking the user to check settings; an ApiException goes
                        // whole to its own handler; anything else passes getMessage(), which may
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
}
