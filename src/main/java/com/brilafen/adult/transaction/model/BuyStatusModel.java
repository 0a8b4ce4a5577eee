/*
 * Implements BuyStatusContact.IModel without making any request: each of its three methods ignores
 * its arguments and returns null.
 */
package com.brilafen.adult.transaction.model;

import com.brilafen.adult.transaction.entity.PayEntity;
import com.brilafen.adult.transaction.entity.PayResultEntity;
import com.brilafen.adult.transaction.presenter.contact.BuyStatusContact;
import com.brilafen.mvp.http.callback.ModelCallBack;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class BuyStatusModel implements BuyStatusContact.IModel {
    @Override
    public Flowable<Response<PayEntity>> requestPay(int id,int way,String uid,String token,String mac) {
        return null;
    }

    @Override
    public Flowable<Response<PayResultEntity>> getPayResult() {
        return null;
    }

    @Override
    public Disposable requestPayForWx(final int id, final int way, final String uid, final String token, final ModelCallBack<PayEntity> callback) {
        return null;
    }
}
