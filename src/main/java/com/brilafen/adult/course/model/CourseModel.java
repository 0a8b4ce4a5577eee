/*
 * Serves a course screen with two independent requests. getCourseList fetches a ScheduleEntity for
 * a user and day, using the same API call as CourseListModel, and getLiveParams fetches a
 * LiveEntity for an id. Both pipe their Flowable<Response<T>> through ObserverMapper's
 * rxSchedulerHelper and transformerRaw, after which subscribers receive T, and both route the
 * outcome to a ModelCallBack. Each returns a Disposable that the caller keeps and disposes; the
 * two methods share no state and can run in either order.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.course.presenter.contact.CourseContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class CourseModel implements CourseContact.IModel{
    @Override
    public Disposable getCourseList(String uid, String token, int day, final ModelCallBack<ScheduleEntity> callBack) {
        Flowable<Response<ScheduleEntity>> observable = HttpApi.getStudentApi().getCourseList(uid, token, day);
        return observable.compose(ObserverMapper.<ScheduleEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<ScheduleEntity>transformerRaw())
                .subscribe(new Consumer<ScheduleEntity>() {
                    @Override
                    public void accept(ScheduleEntity scheduleEntity) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(scheduleEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException maps to a fixed message that the network is
                        // unavailable; an ApiException is forwarded whole; any other throwable
                        // forwards getMessage(), which may be null.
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
    public Disposable getLiveParams(int id, String uid, String token, final ModelCallBack<LiveEntity> callBack) {
        Flowable<Response<LiveEntity>> observable = HttpApi.getStudentApi().getLiveParams(id, uid, token);
        return observable.compose(ObserverMapper.<LiveEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<LiveEntity>transformerRaw())
                .subscribe(new Consumer<LiveEntity>() {
                    @Override
                    public void accept(LiveEntity liveEntity) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(liveEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // Errors are mapped exactly as in getCourseList, so a change to one
                        // mapping needs the same change in the other to keep messages consistent.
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
