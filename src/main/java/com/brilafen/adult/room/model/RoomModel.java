/*
 * Issues three room-related requests (fetching feedback-platform info, leaving a room and filing a
 * report), each as an RxJava chain through the shared ObserverMapper transformers. Every method
 * returns the subscription's Disposable so the caller can cancel it, and routes results and
 * failures to a ModelCallBack in the same way. A null callback is tolerated: success and error are
 * then both swallowed, and no error escapes the chain because an error consumer is always
 * supplied.
 */
package com.brilafen.adult.room.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.room.presenter.contact.RoomContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class RoomModel implements RoomContact.IModel {

    /**
     * 获取问题反馈平台的信息
     */
    @Override
    public Disposable getFeedbackInfo(final ModelCallBack<List<String>> callBack) {
        // Takes no arguments; the list of strings from the server is forwarded as is, with no null
        // or empty check.
        return HttpApi.getStudentApi().getFeedBackInfo()
                .compose(ObserverMapper.<List<String>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<String>>transformerRaw())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // With a null callBack the list is dropped and nothing else observes it.
                        if (callBack == null) return;
                        callBack.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // ApiException is tested before ConnectException, the reverse of the order
                        // used for exiting a room; a connection failure becomes a fixed timeout
                        // message, and any other throwable passes getMessage, which may be null.
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("网络请求超时!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * @param u        用户id
     * @param did      设备号
     * @param unionId  房间号
     * @param callBack 数据回调
     */
    @Override
    public Disposable leave(String u, int did, String unionId, final ModelCallBack<RespMsgEntity> callBack) {
        // The API expects did first, so u and did swap places relative to this method's
        // parameters; unionId stays last.
        return HttpApi.getStudentApi().leaveRoom(did, u, unionId)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // Same error mapping as getFeedbackInfo: server errors via onApiException,
                        // connection failures as the fixed timeout text, otherwise the raw
                        // message.
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("网络请求超时!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 举报操作
     *
     * @param u           用户id
     * @param unionId     房间
     * @param report_type 举报类型
     * @param msg         问题描述
     */
    @Override
    public Disposable complain(String u, String unionId, int report_type, String msg, final ModelCallBack<RespMsgEntity> callBack) {
        // Arguments pass through in the order received; report_type and msg are sent without any
        // local check on range, null or length.
        return HttpApi.getStudentApi().complaint(u, unionId, report_type, msg)
                .compose(ObserverMapper.<RespMsgEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<RespMsgEntity>transformerRaw())
                .subscribe(new Consumer<RespMsgEntity>() {
                    @Override
                    public void accept(RespMsgEntity respMsgEntity) throws Exception {
                        if (callBack == null) return;
                        callBack.onSuccess(respMsgEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) return;
                        // The same three-way split as in leave and getFeedbackInfo, so the three
                        // error consumers stay identical.
                        if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else if (throwable instanceof ConnectException) {
                            callBack.onError("网络请求超时!");
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
