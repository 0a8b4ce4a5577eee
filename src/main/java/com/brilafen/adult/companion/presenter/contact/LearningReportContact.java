/*
 * Groups the model, view and presenter contracts for loading one report's DetailEntity by id and
 * showing it or an error. The model call mirrors the presenter's but also takes a key and token.
 */
package com.brilafen.adult.companion.presenter.contact;

import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class LearningReportContact {

    public interface IPresenter extends IBasePresenter<IView> {

        void getReportDetail(int id);
    }

    public interface IModel extends IBaseModel {

        Disposable getReportDetail(String key, String token, int id, ModelCallBack<DetailEntity> modelCallback);
    }

    public interface IView extends IBaseView {
        void showReportDetail(DetailEntity detailEntity);

        void showError(String errorMsg);
    }
}
