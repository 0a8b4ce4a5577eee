/*
 * Wraps four authenticated student API requests: today's course, cancelling a course, changing a
 * course's teacher, and fetching live-room parameters for an id. Each method sends the given uid
 * and token with its id. The request passes through ObserverMapper.rxSchedulerHelper() and
 * transformerRaw() before subscribing, and each method returns the Disposable so the caller can
 * stop callbacks, for example when its screen goes away. Each success consumer ignores a null
 * callback. In getTodayCourse, cancelCourse and changeTeacher the error consumer calls the
 * callback without that check; only getLiveParams checks it there too.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.presenter.contact.TodayCourseContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * 课程模块相关请求逻辑
 */
public class TodayCourseModel implements TodayCourseContact.IModel {

    @Override
    public Disposable getTodayCourse(String uid, String token, final ModelCallBack<CourseEntity> callBack) {
        // uid and token are the only arguments; no course id is needed to ask for today's course.
        return HttpApi.getStudentApi()
                .getTodayCourse(uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity entity) throws Exception {
                        // A null callback drops the course entity but lets the subscription
                        // finish.
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error branch calls the callback directly. A ConnectException gives
                        // the fixed network-unavailable text, an ApiException is forwarded whole,
                        // and the rest send getMessage(), possibly null.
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

    @Override
    public Disposable cancelCourse(int courseId,String uid, String token, final ModelCallBack<CancelCourseEntity> callBack) {
        return HttpApi.getStudentApi()
                .cancelCourse(courseId,uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CancelCourseEntity>() {
                    @Override
                    public void accept(CancelCourseEntity entity) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error mapping mirrors getTodayCourse, with the connection test ahead of
                        // the ApiException test, and it also calls the callback with no null
                        // check.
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

    @Override
    public Disposable changeTeacher(int courseId,String uid, String token ,final ModelCallBack<CourseEntity> callBack) {
        return HttpApi.getStudentApi()
                .changeTeacher(courseId,uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<CourseEntity>() {
                    @Override
                    public void accept(CourseEntity entity) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same ordering of the connection, ApiException and fallback branches as
                        // the other requests in this class.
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

    @Override
    public Disposable getLiveParams(int id, String uid, String token, final ModelCallBack<LiveEntity> callBack) {
        return HttpApi.getStudentApi()
                .getLiveParams(id,uid,token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity entity) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other three methods here, the error path also returns early
                        // on a null callback, so a failed live-parameter request with no listener
                        // ends quietly.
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
