/*
 * Serves the home screen's data requests: each of the six methods starts one call on the student
 * API from HttpApi, passes it through the two ObserverMapper transformers, and reports the outcome
 * to the caller's ModelCallBack. All of them route failures the same way. A ConnectException
 * becomes a fixed network-unavailable message via onError, an ApiException goes to onApiException
 * unchanged, and any other failure passes its message to onError. The class keeps no state, so the
 * methods may be called in any order. Each returns its own Disposable, which the caller holds to
 * stop that one request.
 */
package com.brilafen.adult.main.model;

import com.brilafen.adult.main.entity.BannerEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.entity.QAEntity;
import com.brilafen.adult.main.entity.VideoEntity;
import com.brilafen.adult.main.presenter.contact.HomeContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

/**
 * Implements HomeContact.IModel for the presenter; every method follows one template, so a change
 * to result or error handling must be repeated in each of the six subscribe blocks.
 */
public class HomeModel implements HomeContact.IModel {

    /**
     * 获取Home Banner数据
     *
     * @return
     */
    @Override
    public Disposable getBanner(final ModelCallBack<List<BannerEntity>> callBack) {
        // The request is built and subscribed here, so it is sent even when callBack is null; the
        // returned Disposable is the only handle for stopping delivery, for example when the
        // screen closes before the response arrives.
        return HttpApi.getStudentApi().getBanner()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<BannerEntity>>transformerRaw())
                .subscribe(new Consumer<List<BannerEntity>>() {
                    @Override
                    public void accept(List<BannerEntity> bannerEntities) throws Exception {
                        // A null callBack is allowed: the banner list is then received and dropped
                        // instead of causing a NullPointerException.
                        if (callBack == null) {
                            return;
                        }
                        // The list is passed on with no copy and no empty check, so an empty
                        // banner list reaches onSuccess as an empty list.
                        callBack.onSuccess(bannerEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The same null guard on the failure path means a failed request with no
                        // listener is quietly consumed; because an error consumer is supplied, the
                        // failure is not raised as an unhandled Rx error.
                        if (callBack == null) {
                            return;
                        }
                        // The checks run in order and the first match wins: a connection failure
                        // is reported with a fixed user-facing string instead of the raw exception
                        // text.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            // An ApiException is cast and forwarded whole, so the callback
                            // receives the exception object and not only its text.
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            // Any other failure falls through to its message; getMessage may
                            // return null, so onError can receive null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取考试入学提示数据
     *
     * @param uid
     * @param token
     * @param classId
     * @param callBack
     * @return
     */
    @Override
    public Disposable getEnterStatus(String uid, String token, int classId, final ModelCallBack<EnterStatusEntity> callBack) {
        // The arguments are reordered for the API call, which takes classId first, then uid and
        // token; uid and token are both Strings, so swapping them would still compile and send the
        // wrong values.
        return HttpApi.getStudentApi().getEntryStatus(classId, uid, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<EnterStatusEntity>transformerRaw())
                .subscribe(new Consumer<EnterStatusEntity>() {
                    @Override
                    public void accept(EnterStatusEntity entity) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // The entry status object is forwarded unchanged; success and error
                        // handling mirror getBanner.
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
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

    /**
     * 获取客服电话信息
     *
     * @param callBack
     * @return
     */
    @Override
    public Disposable getCustomerPhone(final ModelCallBack<CustomerPhoneEntity> callBack) {
        // Takes no user identifiers, so the customer phone request is sent without uid or token.
        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<CustomerPhoneEntity>transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity entity) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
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

    /**
     * 获取常见问答数据
     *
     * @param callBack
     * @return
     */
    @Override
    public Disposable getQa(final ModelCallBack<List<QAEntity>> callBack) {
        // Fetches the question-and-answer list; a null callBack again means the request runs but
        // its result is ignored.
        return HttpApi.getStudentApi().getQa()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<QAEntity>>transformerRaw())
                .subscribe(new Consumer<List<QAEntity>>() {
                    @Override
                    public void accept(List<QAEntity> qaEntities) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(qaEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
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

    /**
     * 获取主页两段式视频数据
     *
     * @param callBack
     * @return
     */
    @Override
    public Disposable getHomeVideos(final ModelCallBack<List<VideoEntity>> callBack) {
        // The type argument on transformerRaw fixes the element type the success consumer
        // receives, so it must agree with List<VideoEntity> in the consumer for the chain to
        // compile.
        return HttpApi.getStudentApi().getHomeVideos()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<VideoEntity>>transformerRaw())
                .subscribe(new Consumer<List<VideoEntity>>() {
                    @Override
                    public void accept(List<VideoEntity> videoEntities) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(videoEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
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

    /**
     * 获取中图广告(两段式视频下面的)
     * @param callBack
     * @return
     */
    @Override
    public Disposable getMidBanner(final ModelCallBack<List<BannerEntity>> callBack) {
        // Uses a different endpoint from getBanner but the same BannerEntity list type, so a
        // caller can tell the two results apart only by which callback it passed.
        return HttpApi.getStudentApi().getMidBanner()
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<BannerEntity>>transformerRaw())
                .subscribe(new Consumer<List<BannerEntity>>() {
                    @Override
                    public void accept(List<BannerEntity> bannerEntities) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(bannerEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // As in every method here, the ConnectException branch comes before the
                        // ApiException branch; swapping them would change which callback fires
                        // only if one of these exception types extends the other.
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
