/*
 * Groups the model, view and presenter contracts for fetching a paged list of CompanionEntity
 * items and showing either the list or an error message.
 */
package com.brilafen.adult.companion.presenter.contact;

import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanionContact {
    public interface IModel extends IBaseModel {

        /**
         * Returns an RxJava Disposable so the caller can cancel the request; results arrive
         * through modelCallback rather than the return value.
         */
        Disposable getReportList(String key, String token, int page, int count, ModelCallBack<List<CompanionEntity>> modelCallback);
    }

    public interface IView extends IBaseView {
        void showCompanionList(List<CompanionEntity> list);

        void showErro(String errorMsg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getReportList(int page, int count);
    }
}
