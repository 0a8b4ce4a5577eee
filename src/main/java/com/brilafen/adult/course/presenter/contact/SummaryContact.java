/*
 * Declares the contract for a summary screen. The presenter requests summaries and
 * customer-service details, the model fetches summaries through a callback, and the view shows
 * summaries, a customer phone entity or an error.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getSummary();
        void getCustomerService();
    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showSummary(List<SummaryEntity> summaryEntities);
        void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity);
    }

    /**
     * The model declares only the summary fetch, and its returned Disposable handles that pending
     * request.
     */
    public interface IModel extends IBaseModel {
        Disposable getSummary(ModelCallBack<List<SummaryEntity>> callBack);

    }

}
