/*
 * Serves the main screen's account and app-level requests: logout, the companion count lookup and
 * the version check each start one student API call, apply the two ObserverMapper transformers and
 * report to a ModelCallBack. No state is shared between the three methods, and each returns its
 * own Disposable for the caller to keep and dispose. Failures are routed as in HomeModel:
 * connection errors get a fixed message, ApiException goes to onApiException, and anything else
 * goes to onError with its message.
 */
package com.brilafen.adult.main.model;

import com.brilafen.adult.companion.entity.CompanionCountEntity;
import com.brilafen.adult.main.entity.AppInfoEntity;
import com.brilafen.adult.main.presenter.contact.MainContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

/**
 * Implements MainContact.IModel; the three methods repeat one subscribe template, so changes to
 * result or error routing must be made in each.
 */
public class MainModel implements MainContact.IModel {

    /**
     * 退出登录
     *
     * @param baseUid
     * @param userToken
     * @param callBack
     * @return
     */
    @Override
    public Disposable logout(String baseUid, String userToken, final ModelCallBack<RespMsgEntity> callBack) {
        // baseUid and userToken are sent as given, with no null or empty check here, and the reply
        // is passed on as a RespMsgEntity.
        return HttpApi.getStudentApi().logout(baseUid, userToken)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity entity) throws Exception {
                        // With no callBack the logout request still goes out; only its reply is
                        // dropped.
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
                            // An ApiException is forwarded as the exception object, so the caller
                            // can inspect it instead of reading a message string.
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取不同类型陪读数量
     *
     * @param uid
     * @param token
     * @param callBack
     * @return
     */
    @Override
    public Disposable getCompanionCount(String uid, String token, final ModelCallBack<CompanionCountEntity> callBack) {
        // Sends uid then token in the order received, unlike the reordered arguments in
        // getEnterStatus.
        return HttpApi.getStudentApi().getCompanionCount(uid, token)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<CompanionCountEntity>transformerRaw())
                .subscribe(new Consumer<CompanionCountEntity>() {
                    @Override
                    public void accept(CompanionCountEntity entity) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // The count entity is delivered unchanged; the callback decides what each
                        // count means.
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
     * 检测应用升级信息
     *
     * @param system
     * @param type
     * @param callBack
     * @return
     */
    @Override
    public Disposable checkUpdate(String system, int type, final ModelCallBack<AppInfoEntity> callBack) {
        // system and type are passed straight to getVersionInfo, and the returned AppInfoEntity
        // goes to onSuccess with no version comparison here, so deciding whether to upgrade is
        // left to the caller.
        return HttpApi.getStudentApi().getVersionInfo(system, type)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<AppInfoEntity>transformerRaw())
                .subscribe(new Consumer<AppInfoEntity>() {
                    @Override
                    public void accept(AppInfoEntity entity) throws Exception {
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
                            // getMessage may be null for exceptions created without a message, in
                            // which case onError receives null.
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
