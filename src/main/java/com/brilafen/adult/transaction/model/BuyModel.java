/*
 * Fetches the course packages and the customer phone number for the purchase screen, each from
 * HttpApi's student API run through ObserverMapper's rxSchedulerHelper and transformerRaw
 * transformers. Each method subscribes at once and returns the Disposable so the presenter can
 * cancel the request. It reports through the ModelCallBack it was given: the entity on success, an
 * ApiException handed over whole, or a message string for any other error.
 */
package com.brilafen.adult.transaction.model;

import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.transaction.entity.PackagesEntity;
import com.brilafen.adult.transaction.presenter.contact.BuyContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;

public class BuyModel implements BuyContact.IModel {

    /**
     * The request starts when this is called, and the returned Disposable is the only handle for
     * cancelling it.
     */
    @Override
    public Disposable getCoursePackage(final ModelCallBack<PackagesEntity> callBack) {
        return HttpApi.getStudentApi().getCoursePackages()
                .compose(ObserverMapper.<PackagesEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<PackagesEntity>transformerRaw())
                .subscribe(new Consumer<PackagesEntity>() {
                    @Override
                    public void accept(PackagesEntity packagesEntity) throws Exception {
                        // A null callback is allowed: the request still runs and its result is
                        // dropped.
                        if(callBack==null){ return;}
                        callBack.onSuccess(packagesEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callBack==null){ return;}

                        // A failed connection is reported as a fixed timeout message instead of
                        // the exception text. An ApiException is passed whole so the caller can
                        // read its details, and any other error becomes getMessage(), which may be
                        // null.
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
     * Same pipeline as getCoursePackage, except that a connect failure yields a different fixed
     * message asking the user to check network settings.
     */
    @Override
    public Disposable getCustomerPhone(final ModelCallBack<CustomerPhoneEntity> callBack) {
        return HttpApi.getStudentApi().getCustomerPhone()
                .compose(ObserverMapper.<CustomerPhoneEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<CustomerPhoneEntity>transformerRaw())
                .subscribe(new Consumer<CustomerPhoneEntity>() {
                    @Override
                    public void accept(CustomerPhoneEntity customerPhoneEntity) throws Exception {
                        if(callBack==null){return;}
                        callBack.onSuccess(customerPhoneEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As above, a missing callback silently drops both the result and the
                        // error.
                        if(callBack==null){return ;}
                        if(throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if(throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else{
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
