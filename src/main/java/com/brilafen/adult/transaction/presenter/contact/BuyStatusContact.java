/*
 * Contract for a purchase-status flow: the presenter starts WeChat or Alipay payment for a
 * package, and the view learns only success, failure or an error message. The model offers order
 * creation and result lookup as Flowables meant to be chained, plus a callback-based WeChat order
 * request that returns a Disposable.
 */
package com.brilafen.adult.transaction.presenter.contact;

import android.app.Activity;

import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class BuyStatusContact {
    public interface IView extends IBaseView {
        void onPaySuccess();
        void onPayFail();
        void onError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void requestWxPay(int payType, final int packageId, final String schoolCode, final Activity activity);
        void requestAliPay(int payType, final int packageId, final String schoolCode, final Activity activity);

    }


    public interface IModel extends IBaseModel {
        Flowable<Response<PayEntity>> requestPay(int payType, int packageId, String token, String token1, String school_code);


        /**
         * Takes no arguments, so the lookup cannot say which payment channel is being checked.
         */
        Flowable<Response<PayResultEntity>> getPayResult();

        Disposable requestPayForWx(int payType, int packageId, String token, String token1, ModelCallBack<PayEntity> callBack);

    }

}
