/*
 * Requests a user's ManagerCourseEntity with uid and token and reports it through a ModelCallBack.
 * The Flowable<Response<ManagerCourseEntity>> passes through ObserverMapper's rxSchedulerHelper
 * and transformerRaw, so the success consumer receives the entity itself. The Disposable from
 * subscribe goes back to the caller so it can cancel the request.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.ManagerCourseEntity;
import com.brilafen.adult.course.presenter.contact.ManagerCourseContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class ManagerCourseModel implements ManagerCourseContact.IModel {
    @Override
    public Disposable manageCourse(String uid, String token, final ModelCallBack<ManagerCourseEntity> callBack) {
        Flowable<Response<ManagerCourseEntity>> observable = HttpApi.getStudentApi().managerCourse(uid, token);
        return observable.compose(ObserverMapper.<ManagerCourseEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<ManagerCourseEntity>transformerRaw())
                .subscribe(new Consumer<ManagerCourseEntity>() {
                    @Override
                    public void accept(ManagerCourseEntity managerCourseEntity) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(managerCourseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // A ConnectException is reported with a fixed message asking the user to
                        // check network settings; an ApiException is forwarded whole for its own
                        // handling; any other error forwards getMessage(), which may be null.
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
