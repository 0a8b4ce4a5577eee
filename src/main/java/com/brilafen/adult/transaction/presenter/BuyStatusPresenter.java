/*
 * Presenter for the purchase-status screen. For Alipay it chains a pay request, the Alipay SDK and
 * a pay-result query into one RxJava pipeline, and for WeChat it maps the pay request to a
 * Boolean. Both methods read the user id from the UserEntity taken from GlobalSetting at
 * construction, and both register the resulting Disposable with RxPresenter's subscribe.
 */
package com.brilafen.adult.transaction.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.model.BuyStatusModel;
import com.brilafen.adult.transaction.presenter.contact.BuyStatusContact;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class BuyStatusPresenter extends RxPresenter<BuyStatusContact.IView, BuyStatusModel> implements BuyStatusContact.IPresenter {

    /**
     * Captured once in the constructor. Both request methods call userEntity.getUid(), so the user
     * must be set in GlobalSetting before this presenter is built.
     */
    private UserEntity userEntity;
    private String token;
    public BuyStatusPresenter() {
        mModel = new BuyStatusModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }

    /**
     * The steps run in order: requestPay fetches a PayEntity, its info string goes to
     * PayTask.payV2, and once Alipay returns, getPayResult is queried. The Alipay result map
     * itself is never passed to that query.
     */
    @Override
    public void requestAliPay(int id, int way, String mac, final Activity activity) {
        String studentId = userEntity.getUid();

        Disposable disposable = ((BuyStatusModel) mModel)
                .requestPay(id,way,studentId,token,token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<PayEntity>, Publisher<Map<String , String>>>() {
                    @Override
                    public Publisher<Map<String, String >> apply(Response<PayEntity> payEntityResponse) throws Exception {
                         PayEntity payEntity = payEntityResponse.body();
                        PayTask alipay = new PayTask(activity);
                        // The body's info string is used as the Alipay order string, and true asks
                        // the SDK to show its loading indicator.
                        Map<String, String> result = alipay.payV2(payEntity.getInfo(), true);
                        return Flowable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Map<String, String>, Publisher<Response<PayResultEntity>>>() {
                    @Override
                    public Publisher<Response<PayResultEntity>> apply(Map<String, String> map) throws Exception {
                        // This runs once payV2 returns, whatever the user did in Alipay, because
                        // the map argument is ignored.
                        return ((BuyStatusModel) mModel).getPayResult();
                    }
                })
                .compose(ObserverMapper.<PayResultEntity>rxSchedulerHelper())
                .compose(ObserverMapper.<PayResultEntity>transformerRaw())
                .subscribe(new Consumer<PayResultEntity>() {
                    @Override
                    public void accept(PayResultEntity payResultEntity) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        subscribe(disposable);
    }





    /**
     * Unlike requestAliPay, this passes mac through to requestPay and never starts the Alipay SDK.
     * Every pay response is mapped to false without reading it.
     */
    @Override
    public void requestWxPay(final int id, final int way, final String mac, Activity activity) {
        final String studentId = userEntity.getUid();

        Disposable disposable = ((BuyStatusModel) mModel)
                .requestPay(id,way,studentId,token,mac)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<PayEntity>, Boolean>() {

                    @Override
                    public Boolean apply(Response<PayEntity> payEntityResponse) throws Exception {
                        return new Boolean(false);
                    }
                })

                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // Registered like requestAliPay, so the request is disposed together with the presenter.
        subscribe(disposable);



    }

}
