/*
 * Defines the contract for a summary detail screen with two data sources. One is a plan list
 * looked up by summary id and shown through showTabLayout. The other is a list of basic levels
 * fetched with no parameters and shown through showTabLayoutNew.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryDetailContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getPlanBySummaryId(int summaryId);

        /**
         * Pairs with the model's getTabLayoutIModel and the view's showTabLayoutNew.
         */
        void getTabLayoutIPresenter();
    }

    public interface IView extends IBaseView {
        void showMsg(String msg);

        void showTabLayout(List<SummaryDetailEntity> summaryDetailEntities);

        void showTabLayoutNew(List<BasicLevelEntity> basicLevelEntities);
    }

    public interface IModel extends IBaseModel {
        Disposable getPlanBySummaryId(int summaryId, ModelCallBack<List<SummaryDetailEntity>> callBack);

        /**
         * Takes no id or credentials, and the callback delivers a list of BasicLevelEntity.
         */
        Disposable getTabLayoutIModel(ModelCallBack<List<BasicLevelEntity>> callBack);

    }

}
