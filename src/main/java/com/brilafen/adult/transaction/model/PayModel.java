/*
 * Connects the payment screen to the payment back end and to the Alipay SDK. The network methods
 * fetch WeChat or Alipay pay info and an order's status from HttpApi's student API, pass them
 * through ObserverMapper's rxSchedulerHelper and transformerRaw, and report to a ModelCallBack in
 * one way: the entity on success, an ApiException passed through, and other errors as a message.
 * requestAliPayIModel instead runs the blocking PayTask.payV2 call on a new thread and delivers
 * the wrapped PayResult on the Android main thread. Each of these subscribes at once and returns
 * its Disposable.
 */
package com.brilafen.adult.transaction.model;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResult;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.entity.PayStatusEntity;
import com.brilafen.adult.transaction.entity.ZfbPayResultEntity;
import com.brilafen.adult.transaction.presenter.contact.PayContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.Map;

import retrofit2.Response;

public class PayModel implements PayContact.IModel {


    @Override
    public Flowable<Response<PayResultEntity>> getPayResult(boolean flag) {
        return null;
    }

    @Override
    public Flowable<Response<PayEntity>> requestPay(int courseId, int providerId, String studentId, String token, String mac,final Activity activity,final ModelCallBack<String> back) {
        return null;
    }

    @Override
    public Flowable<String> requestPayForWx(String appid, String partnerid, String prepayid, String  packageValue, String  noncestr, String  timestamp, String sign,Activity activity) {
        return (Flowable) Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {

                PayEntity payEntity = new PayEntity();

                e.onNext("");
            }
        },BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * The order string is handed to PayTask.payV2 unchanged. The activity is what PayTask uses to
     * show the Alipay screens, so it must be alive when the subscription runs.
     */
    @Override
    public Disposable requestAliPayIModel(final String order,final Activity activity,final ModelCallBack<PayResult> callBack) {
        return Flowable.create(new FlowableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(FlowableEmitter<PayResult> e) throws Exception {
                // payV2 blocks until the user finishes or leaves the Alipay flow, which is why
                // this body runs on Schedulers.newThread() below and not on the main thread.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(order, true);
                // PayResult wraps the raw result map, and reading its status fields is left to the
                // callback.
                PayResult payResult = new PayResult(result);
                // One PayResult is emitted for each subscription, so each call to this method runs
                // exactly one Alipay payment.
                e.onNext(payResult);
            }
        },BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        callBack.onSuccess(payResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error, including one thrown inside PayTask, reaches the caller
                        // only as its message through onError; onApiException is not used on this
                        // path.
                        callBack.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches the WeChat pay info for a package and provider. The API call takes userId and token
     * first, then packageId and providerId, an order that differs from this method's parameter
     * list.
     */
    @Override
    public Disposable getWXPayInfoIModel(int packageId, int providerId, String userId, String token, final ModelCallBack<PayResultEntity> callBack) {
        return HttpApi.getStudentApi().getWxPayInFo(userId,token,packageId,providerId)
                .compose(ObserverMapper.<PayResultEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<PayResultEntity>transformerRaw())
                .subscribe(new Consumer<PayResultEntity>() {
                    @Override
                    public void accept(PayResultEntity payResultEntity) throws Exception {
                        if(callBack==null){ return;}
                        callBack.onSuccess(payResultEntity);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other network methods, a null callback drops the outcome, but
                        // the request itself still completes.
                        if(callBack==null){ return;}

                        // A connect failure becomes a fixed timeout message, an ApiException is
                        // passed whole, and anything else is reduced to its message.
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

    /**
     * Works like getWXPayInfoIModel, but calls getZfbPayInFo with the same argument order and
     * yields a ZfbPayResultEntity.
     */
    @Override
    public Disposable getZFBPayInfoIModel(int packageId, int providerId, String userId, String token, final ModelCallBack<ZfbPayResultEntity> callBack) {
        return HttpApi.getStudentApi().getZfbPayInFo(userId,token,packageId,providerId)
                .compose(ObserverMapper.<ZfbPayResultEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<ZfbPayResultEntity>transformerRaw())
                .subscribe(new Consumer<ZfbPayResultEntity>() {
                    @Override
                    public void accept(ZfbPayResultEntity zfbPayResultEntity) throws Exception {
                        if(callBack==null){ return;}
                        callBack.onSuccess(zfbPayResultEntity);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack==null){ return;}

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

    /**
     * Queries the status of orderId for this user once for each call. Any repeated status check
     * has to come from the caller invoking this again.
     */
    @Override
    public Disposable getPayInfoStatusIModel(String userId, String token, int orderId, final ModelCallBack<PayStatusEntity> callBack) {
        return HttpApi.getStudentApi().getPayInFoStatus(userId,token,orderId)
                .compose(ObserverMapper.<PayStatusEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<PayStatusEntity>transformerRaw())
                .subscribe(new Consumer<PayStatusEntity>() {
                    @Override
                    public void accept(PayStatusEntity payStatusEntity) throws Exception {
                        if(callBack==null){ return;}
                        callBack.onSuccess(payStatusEntity);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack==null){ return;}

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
