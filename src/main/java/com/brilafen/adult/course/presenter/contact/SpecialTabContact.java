/*
 * Declares the contract for loading special tabs by an int value. The presenter asks, the model
 * fetches SpecialTabEntity items and answers through a ModelCallBack, and the view shows the tabs
 * or an error.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.SpecialTabEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpecialTabContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getSpecialTabs(int uniqueValue);

    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showSpecialTabLayout(List<SpecialTabEntity> specialTabEntities);
    }

    public interface IModel extends IBaseModel {
        /**
         * Returns an RxJava Disposable for the pending request.
         */
        Disposable getSpecialTabs(int uniqueValue, ModelCallBack<List<SpecialTabEntity>> callBack);

    }

}
