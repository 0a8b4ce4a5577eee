/*
 * Loads the current user's transactions page by page and pushes them to the view. The user and
 * token are read from GlobalSetting once, when the presenter is built. The Disposable returned by
 * the model is handed to RxPresenter's subscribe.
 */
package com.brilafen.adult.transaction.presenter;

import android.text.TextUtils;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.adult.transaction.model.OrderModel;
import com.brilafen.adult.transaction.presenter.contact.OrderContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends RxPresenter<OrderContact.IView, OrderModel> implements OrderContact.IPresenter {


    /**
     * Set only in the constructor and never refreshed here, so a later change to the stored user
     * or token is not seen by this instance.
     */
    private UserEntity userEntity ;
    private String token ;

    public OrderPresenter() {
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();

        mModel = new OrderModel();
    }


    @Override
    public void getTransactions(int page, int pageSize) {
        // With no user or an empty token, the call does nothing: the view gets neither data nor an
        // error.
        if(userEntity==null || TextUtils.isEmpty(token)){
            return;
        }

        subscribe(mModel.getTransactions(userEntity.getUid(), token, page, pageSize, new ModelCallBack<List<TransactionEntity>>() {
            @Override
            public void onSuccess(List<TransactionEntity> transactionEntities) {
                // A null result is replaced with an empty list, so showTransactions never receives
                // null.
                if(transactionEntities==null){
                    transactionEntities = new ArrayList<TransactionEntity>();
                }
                mView.showTransactions(transactionEntities);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onApiException(ApiException ex) {
                // API errors end up on the same showError path as other failures. Only the message
                // text is kept.
                mView.showError(ex.getMessage());
            }
        }));
    }
}
