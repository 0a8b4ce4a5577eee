/*
 * Fetches one page of transaction records from the student API and hands them to a callback.
 * Errors are split into two callback paths. The request is wrapped by two ObserverMapper
 * transformers and then subscribed with separate success and error consumers. The returned
 * Disposable lets the caller cancel it.
 */
package com.brilafen.adult.transaction.model;

import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.adult.transaction.presenter.contact.OrderContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class OrderModel implements OrderContact.IModel {
    @Override
    public Disposable getTransactions(String uid, String token, int page, int pageSize, final ModelCallBack<List<TransactionEntity>> callBack) {
        return HttpApi.getStudentApi().getTransactions(uid, token, page, pageSize)
                .compose(ObserverMapper.<List<TransactionEntity>>rxSchedulerHelper())
                .compose(ObserverMapper.<List<TransactionEntity>>transformerRaw())
                .subscribe(new Consumer<List<TransactionEntity>>() {
                    @Override
                    public void accept(List<TransactionEntity> transactionEntities) throws Exception {
                        // With a null callback the result is dropped silently, so callers may pass
                        // none without a crash.
                        if(callBack==null){ return;}
                        callBack.onSuccess(transactionEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack==null){ return;}

                        // A ConnectException is reported with a fixed message instead of its own
                        // text. An ApiException is passed whole to onApiException so its details
                        // survive. Any other throwable passes only its message, which may be null.
                        if(throwable instanceof ConnectException){
                            callBack.onError("网络请求超时");
                        }else if(throwable instanceof  ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
