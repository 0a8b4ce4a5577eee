/*
 * Drives the learning report screen. It reads the cached user id and token, asks
 * LearningReportModel for the latest report detail, and passes the result or an error message to
 * the view. The user and token are loaded from GlobalSetting at construction and fetched again on
 * a request if the user was missing.
 */
package com.brilafen.adult.companion.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.model.LearningReportModel;
import com.brilafen.adult.companion.presenter.contact.LearningReportContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class LearningReportPresenter extends RxPresenter<LearningReportContact.IView, LearningReportModel> implements LearningReportContact.IPresenter {
    private UserEntity userEntity;
    private String token;
    /**
     * The user and token are cached at construction.
     */
    public LearningReportPresenter() {
        mModel = new LearningReportModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }

    @Override
    public void getReportDetail(int id) {
        // user info may not have been available when this presenter was created
        if(userEntity == null){
            userEntity = GlobalSetting.getUserInfo();
            token = GlobalSetting.getFdUserToken();
        }
        subscribe(mModel.getReportDetail(userEntity.getUid(), token, id, new ModelCallBack<DetailEntity>() {
            @Override
            public void onSuccess(DetailEntity detailEntity) {
                // Only a null body counts as empty here, so a report whose id is 0 is still shown.
                if(detailEntity == null){
                    mView.showError("报告为空!");
                    return;
                }
                mView.showReportDetail(detailEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // ApiException and plain error messages both end up as text in showError.
                mView.showError(e.getMessage());
            }
        }));
    }
}
