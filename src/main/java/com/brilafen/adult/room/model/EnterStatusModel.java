/*
 * Sends the room-exit request for a device, room and user, and reports the outcome through a
 * ModelCallBack. The request runs as an RxJava chain passed through the shared ObserverMapper
 * transformers. The returned Disposable lets the caller cancel the chain, after which neither
 * consumer runs.
 */
package com.brilafen.adult.room.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.room.entity.QuitEntity;
import com.brilafen.adult.room.presenter.contact.EnterStatusContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class EnterStatusModel implements EnterStatusContact.IModel {

    /**
     * 退出房间
     *
     * @param did      设备号
     * @param roomId   房间号
     * @param u        用户id
     * @param callBack 数据回调
     */
    @Override
    public Disposable getQuitParams(final String roomId, final String u, final int did,
                                    final ModelCallBack<QuitEntity> callBack) {
        // Arguments are reordered here: the API takes did first, then roomId and u, while this
        // method receives roomId, u, did.
        return HttpApi.getStudentApi().setEntryLogout(did, roomId, u)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<QuitEntity>() {
                    @Override
                    public void accept(QuitEntity quitEntity) throws Exception {
                        // A null callBack is allowed; the QuitEntity is then dropped silently.
                        if (callBack != null) {
                            callBack.onSuccess(quitEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Because an error consumer is always supplied, a failure with a null
                        // callBack is swallowed here rather than escaping the chain.
                        if (callBack == null) return;
                        // Connection failures are checked first and mapped to a fixed
                        // network-unavailable message; ApiExceptions go whole to onApiException;
                        // any other throwable passes getMessage, which may be null.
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
