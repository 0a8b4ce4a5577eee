/*
 * Groups the model, view and presenter contracts for loading one report's detail and rating its
 * teacher. Presenter calls take only ids and values, while model calls also need a key and token
 * and answer through callbacks.
 */
package com.brilafen.adult.companion.presenter.contact;

import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class CompanionDetailContact {
    public interface IModel extends IBaseModel {

        Disposable getReportDetail(String key, String token, int id, ModelCallBack<DetailEntity> modelCallback);

        /**
         * Sends a score and text for report id; the callback receives a RespMsgEntity, but the
         * view's success method carries no data.
         */
        Disposable commentTeacher(String key, String token, int id, int score, String content, ModelCallBack<RespMsgEntity> modelCallback);

    }

    public interface IView extends IBaseView {
        void showReportDetail(DetailEntity detailEntity);

        void showError(String errorMsg);

        void commentTeacherSuccess();

    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getReportDetail(int id);

        void commentTeacher(int rep_id, int tch_score, String tch_comment);
    }
}
