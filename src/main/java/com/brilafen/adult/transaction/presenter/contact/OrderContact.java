/*
 * Defines the view, presenter and model contracts for a paged transaction list. The presenter
 * takes a page number and size, the model fetches that page with a uid and token through a
 * ModelCallBack, and the view gets either the list or an error message.
 */
package com.brilafen.adult.transaction.presenter.contact;

import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderContact {
    public interface IView extends IBaseView{
        void showTransactions(List<TransactionEntity> transactionEntities);

        void showError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getTransactions(int pageNum,int pageSize);
    }

    public interface IModel extends IBaseModel {
        /**
         * The returned Disposable lets the caller cancel the pending request.
         */
        Disposable getTransactions(String uid, String token, int page, int pageSize, ModelCallBack<List<TransactionEntity>> callBack);
    }
}
