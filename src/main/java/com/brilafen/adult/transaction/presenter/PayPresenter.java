/*
 * Runs the payment screen's requests: each request method that has a body asks PayModel for a
 * network or Alipay operation and hands the resulting Disposable to subscribe so the base
 * presenter tracks it. Results and errors go back to the view. The constructor reads the user and
 * token from GlobalSetting once, and every later request reuses them. requestAliPay chains order
 * creation, the Alipay checkout and a result lookup into one RxJava stream, while the other
 * requests report through ModelCallBack callbacks.
 */
package com.brilafen.adult.transaction.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResult;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.entity.PayStatusEntity;
import com.brilafen.adult.transaction.entity.ZfbPayResultEntity;
import com.brilafen.adult.transaction.model.PayModel;
import com.brilafen.adult.transaction.presenter.contact.PayContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.reactivestreams.Publisher;

import retrofit2.Response;

public class PayPresenter extends RxPresenter<PayContact.IView,PayModel> implements PayContact.IPresenter {
    /**
     * Set only in the constructor, so a user or token that changes afterwards is not seen by this
     * instance.
     */
    private String token;
    private String uId;
    private UserEntity userEntity;

    public PayPresenter() {
        mModel = new PayModel();
        // Requires a logged-in user: getUid is called on the returned UserEntity without a null
        // check, so building the presenter before login throws.
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
        uId = userEntity.getUid();
    }


    @Override
    public void requestWxPay(String appId, String partnerid, String prepayId, String noncestr, String timestamp, String packageValue, String sign, Activity activity) {

    }

    @Override
    public void requestAliPay(int payType, int packageId, String schoolCode, final Activity activity) {
        // The callback argument is null because this path delivers its results through the
        // returned Flowable instead.
        subscribe(mModel.requestPay(payType,packageId,uId,token, token, activity,
                null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<PayEntity>, Publisher<Map<String,String>>>() {
                    @Override
                    public Publisher<Map<String, String>> apply(Response<PayEntity> payEntityResponse) throws Exception {
                        // The order string from the server response body is what the Alipay SDK
                        // needs to open its checkout.
                        PayEntity payEntity = payEntityResponse.body();
                        //订单信息
                        String info = payEntity.getInfo();
                        // PayTask.payV2 blocks until the Alipay checkout returns, which is why the
                        // observeOn before this flatMap keeps the step on the io scheduler rather
                        // than the main thread; true asks the SDK to show its loading UI.
                        PayTask payTask = new PayTask(activity);
                        Map<String, String> map = payTask.payV2(info, true);
                        return Flowable.just(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Map<String, String>, Publisher<Response<PayResultEntity>>>() {
                    @Override
                    public Publisher<Response<PayResultEntity>> apply(Map<String, String> stringStringMap) throws Exception {
                        // The Alipay result map is not inspected, so the server is asked for the
                        // payment result whichever way the checkout ended.
                        return mModel.getPayResult(false);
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
                })
        );
    }

    @Override
    public void requestAliPayIPresenter(String payInfo, Activity activity) {
        // The model runs the SDK call with the ready-made order string and reports back through
        // this callback.
        subscribe(mModel.requestAliPayIModel(payInfo, activity , new ModelCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                mView.onAliPaySuccess(payResult);
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }

            @Override
            public void onApiException(ApiException e) {

            }
        }));
    }

    @Override
    public void getWxPayInfoIPresenter(int payType, int packageId) {
        // The uId and token captured at construction identify the user for the WeChat order
        // request.
        subscribe(mModel.getWXPayInfoIModel(payType, packageId, uId, token, new ModelCallBack<PayResultEntity>() {
            @Override
            public void onSuccess(PayResultEntity payEntity) {
                mView.getWXPayInfoSuccess(payEntity);
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors are reduced to their message and shown through the same onError as
                // other failures, so the view cannot tell them apart.
                mView.onError(e.getMessage());
            }

        }));
    }

    @Override
    public void getZFBPayInfoIPresenter(int payType, int packageId) {
        subscribe(mModel.getZFBPayInfoIModel(payType, packageId, uId, token, new ModelCallBack<ZfbPayResultEntity>() {
            @Override
            public void onSuccess(ZfbPayResultEntity zfbPayResultEntity) {
                mView.getZFBPayInfoSuccess(zfbPayResultEntity);
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }

        }));
    }

    @Override
    public void getPayInfoStatusIPresenter(int id) {
        // The id is forwarded unchanged from the view, and the status entity is handed to
        // getPayInfoStatus.
        subscribe(mModel.getPayInfoStatusIModel(uId, token, id, new ModelCallBack<PayStatusEntity>() {
            @Override
            public void onSuccess(PayStatusEntity payStatusEntity) {
                mView.getPayInfoStatus(payStatusEntity);
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }

        }));
    }
}
