/*
 * Loads two kinds of product data from the student API: the course detail for a plan id, and the
 * order status for a product. Both methods build the same pipeline: the request passes through
 * ObserverMapper.rxSchedulerHelper(), then transformerRaw(), then subscribe. Each returns the
 * Disposable so the caller can cancel delivery. Failures are sorted three ways: a connection
 * failure gets a fixed message, an ApiException gets its own callback, and anything else reports
 * the throwable's message.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.HasOrderEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.contact.ProductDetailContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class ProductDetailModel implements ProductDetailContact.IModel {
    @Override
    public Disposable getProductDetail(int planId, final ModelCallBack<ScheduleCourseEntity> callBack) {
        // Only planId is sent; unlike getDisplayVideo, no uid or token travels with this request.
        return HttpApi.getStudentApi()
                .getCourseDetailByPlanId(planId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<ScheduleCourseEntity>() {
                    @Override
                    public void accept(ScheduleCourseEntity entity) throws Exception {
                        // A null callback returns early, so the detail is discarded while the
                        // subscription still finishes normally.
                        if (callBack == null){
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Branch order matters: a ConnectException is caught before the
                        // ApiException test. Only other throwables fall back to getMessage(),
                        // which may be null.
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
    public Disposable getDisplayVideo(int productId, String uid, String token, final ModelCallBack<HasOrderEntity> callBack) {
        // uid, token and productId are forwarded exactly as given; nothing here checks uid or
        // token for null or empty before the request is built.
        return HttpApi.getStudentApi()
                .getOrderStatus(uid,token,productId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<HasOrderEntity>() {
                    @Override
                    public void accept(HasOrderEntity entity) throws Exception {
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        if (throwable instanceof ConnectException){
                            // Same three-way mapping as getProductDetail, so callers see identical
                            // error shapes from both requests.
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
