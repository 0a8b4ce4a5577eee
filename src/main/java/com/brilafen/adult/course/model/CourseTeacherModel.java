/*
 * Lists schedule courses for a category page by page, and books a plan for a user, both through
 * the student API. Each method wraps its Flowable<Response<T>> in ObserverMapper's
 * rxSchedulerHelper and transformerRaw so the consumers receive the body T. The result or error
 * then goes to a ModelCallBack. Both methods return the subscription's Disposable, which the
 * caller can dispose to drop a late callback. The two calls share no state.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.contact.CourseTeacherContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Response;

public class CourseTeacherModel implements CourseTeacherContact.IModel {
    @Override
    public Disposable getCourseTeacher(int categoryId, int page, int pageSize, final ModelCallBack<List<ScheduleCourseEntity>> callBack) {
        //请求接口
        Flowable<Response<List<ScheduleCourseEntity>>> observable = HttpApi.getStudentApi().getPlanByDetailId(String.valueOf(categoryId), null, null, 1, page, pageSize);
        return observable.compose(ObserverMapper.<List<ScheduleCourseEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<ScheduleCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<ScheduleCourseEntity>>() {
                    @Override
                    public void accept(List<ScheduleCourseEntity> scheduleCourseEntities) throws Exception {
                        // A null callBack means the fetched page is dropped silently.
                        if (callBack != null) {
                            callBack.onSuccess(scheduleCourseEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException becomes a fixed message asking the user to check
                        // network settings; an ApiException is forwarded whole; any other error
                        // passes getMessage(), which may be null.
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
    public Disposable appoint(int planId, String uid, String token, final ModelCallBack<RespMsgEntity> callBack) {
        Flowable<Response<RespMsgEntity>> observable = HttpApi.getStudentApi().appointScheduleCourse(uid, token,
                planId);
        return observable.compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity response) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Here a ConnectException reports that the network is unavailable, whereas
                        // CourseDetailModel.appoint reports a timeout for the same case.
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
