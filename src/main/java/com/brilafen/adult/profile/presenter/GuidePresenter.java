/*
 * Loads guide data and a study report through a GuideModel and forwards each result to the view.
 * Both requests build a callback that sends success to its own view method and both kinds of
 * failure to showError. Each request passes the model's return value to the inherited subscribe.
 * The constructor creates the model, so it exists before either request runs.
 */
package com.brilafen.adult.profile.presenter;

import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.adult.profile.model.GuideModel;
import com.brilafen.adult.profile.presenter.contact.GuideContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class GuidePresenter
        extends RxPresenter<GuideContact.IView, GuideModel>
        implements GuideContact.IPresenter {

    public GuidePresenter() {
        mModel = new GuideModel();
    }

    @Override
    public void getGuidList() {
        subscribe(mModel.getGuideUrl(new ModelCallBack<GuideEntity>() {
            @Override
            public void onSuccess(GuideEntity response) {
                mView.showGuide(response);
            }

            // A plain error and an API exception both end in showError, so the view cannot tell
            // them apart.
            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // Unlike LoginPresenter, the exception message is shown raw, with no JSON parsing.
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getStudyReport() {
        subscribe(mModel.getStudyReport(new ModelCallBack<GuideEntity>() {
            @Override
            public void onSuccess(GuideEntity response) {
                mView.showStudyReport(response);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
