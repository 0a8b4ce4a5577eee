/*
 * Declares the model, view and presenter contracts for fetching a study report and guide data.
 * Each model call returns a Disposable and delivers a GuideEntity through a ModelCallBack. The
 * view has one display method per result.
 */
package com.brilafen.adult.profile.presenter.contact;

import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class GuideContact {

    public interface IModel extends IBaseModel {

        /**
         * The returned Disposable lets the caller dispose of the pending request.
         */
        Disposable getStudyReport(ModelCallBack<GuideEntity> callback);

        Disposable getGuideUrl(ModelCallBack<GuideEntity> callback);


    }

    public interface IView extends IBaseView {

        void showStudyReport(GuideEntity guideEntity);

        void showGuide(GuideEntity guideEntity);

        /**
         * One error callback serves both requests and receives only a message string.
         */
        void showError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getStudyReport();
        void getGuidList();

    }
}
