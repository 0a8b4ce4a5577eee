/*
 * Contract implemented by PayPresenter: the view receives one callback per kind of payment result,
 * and the presenter starts WeChat or Alipay payment and checks order status. Model operations come
 * in two styles: Flowables that the caller composes into its own chain, and callback methods that
 * subscribe internally and return a Disposable for tracking.
 */
package com.brilafen.adult.transaction.presenter.contact;

import android.app.Activity;

import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResult;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.entity.PayStatusEntity;
import com.brilafen.adult.transaction.entity.ZfbPayResultEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class PayContact {
    public interface IView extends IBaseView {
        void onAliPaySuccess(PayResult payResult);
        void getWXPayInfoSuccess(PayResultEntity payEntity);
        void getZFBPayInfoSuccess(ZfbPayResultEntity zfbPayResultEntity);
        void getPayInfoStatus(PayStatusEntity payStatusEntity);
        void onError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * Takes the signed WeChat order fields, which match the parameters of requestPayForWx in
         * the model.
         */
        void requestWxPay(String appId, String partnerId, String prepayId, String noncestr, String timestamp, String packageValue, String sign, Activity activity);
        void requestAliPay(int payType, final int packageId, final String schoolCode, final Activity activity);
        void requestAliPayIPresenter(final String payInfo, final Activity activity);
        void getWxPayInfoIPresenter(int payType, int packageId);
        void getZFBPayInfoIPresenter(int payType, int packageId);
        void getPayInfoStatusIPresenter(int id);
    }


    public interface IModel extends IBaseModel {
        /**
         * Returns a Flowable and also accepts a callback; PayPresenter composes the Flowable and
         * passes null for the callback.
         */
        Flowable<Response<PayEntity>> requestPay(int payType, int packageId, String schoolCode, String token, String school_code, final Activity activity, ModelCallBack<String> callBack);
        Flowable<String> requestPayForWx(String appId, String partnerId, String prepayId, String noncestr, String timestamp, String packageValue, String sign, final Activity activity);

        /**
         * The payInfo string must be the complete order string the Alipay SDK expects, as obtained
         * from the server.
         */
        Disposable requestAliPayIModel(final String payInfo, final Activity activity, ModelCallBack<PayResult> callBack);
        Disposable getWXPayInfoIModel(int payType, int packageId, String uId, String token, ModelCallBack<PayResultEntity> callBack);
        Disposable getZFBPayInfoIModel(int payType, int packageId, String uId, String token, ModelCallBack<ZfbPayResultEntity> callBack);
        /**
         * uId and token come from the presenter's stored session and id from the view.
         */
        Disposable getPayInfoStatusIModel(String uId, String token, int id, ModelCallBack<PayStatusEntity> callBack);


        /**
         * PayPresenter calls this with false directly after the Alipay checkout step.
         */
        Flowable<Response<PayResultEntity>> getPayResult(boolean aliPay);
    }

}
