/*
 * Wraps two student API requests, one fetching bookable times and one booking a course, in RxJava
 * pipelines that report to a ModelCallBack. Each method builds the request, applies the two shared
 * ObserverMapper transformers, and subscribes with one consumer for success and one for errors.
 * Both return the Disposable so that the caller can cancel the request. Failures are sorted the
 * same way in both methods: connection failures, API errors and all other errors.
 */
package com.brilafen.adult.appointment.model;

import com.brilafen.adult.appointment.entity.BookTimeEntity;
import com.brilafen.adult.appointment.presenter.contact.TimeContact;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class TimeModel implements TimeContact.IModel{
    /**
     * Fetches bookable times for the given user, category and type, starting at startTime. Results
     * go to callBack, and the returned Disposable is the caller's handle to cancel the request.
     */
    @Override
    public Disposable getBookTime(String uid,   int category,int type,String token, int startTime, final ModelCallBack<BookTimeEntity> callBack) {
        // Both transformers are applied before subscribe, so the two consumers below only see the
        // stream after it has been through rxSchedulerHelper and then transformerRaw.
        return HttpApi.getStudentApi()
                .getBookTime(uid,category,type,token,startTime)
                .compose(ObserverMapper.<BookTimeEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<BookTimeEntity>transformerRaw())
                .subscribe(new Consumer<BookTimeEntity>() {
                    @Override
                    public void accept(BookTimeEntity bookTimeEntity) throws Exception {
                        // A null callback only drops the result. The request still runs to
                        // completion.
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(bookTimeEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        // The checks run in this order. A ConnectException becomes a fixed
                        // user-facing message. An ApiException is passed through whole so callers
                        // can read its code, as AppointCoursePresenter does with API_BAD_TOKEN.
                        // Any other error forwards getMessage(), which may be null.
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
     * Books a course at course_time. Note that token comes second here but fourth in getBookTime,
     * so callers must follow each signature's own order.
     */
    @Override
    public Disposable appointCourse(String uid, String token,  int category, int type, int course_time, final ModelCallBack<CourseEntity> callBack) {
        return HttpApi.getStudentApi()
                .appointCourse(uid,token,category,type,course_time)
                .compose(ObserverMapper.<CourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CourseEntity>transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity courseEntity) throws Exception {
                        if(callBack == null){
                            return;
                        }
                        callBack.onSuccess(courseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the same three-way error mapping as getBookTime. A null callback
                        // again drops the error.
                        if(callBack == null){
                            return;
                        }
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
