/*
 * Drives the companion detail screen: each call reads the cached user id and token, asks
 * CompanionDetailModel for data, and routes the callback result to the view. The user entity and
 * token come from GlobalSetting in the constructor and are fetched again in getReportDetail if the
 * user was still missing. Every failure path ends in mView.showError. On success the view either
 * shows the report or is told the comment went through.
 */
package com.brilafen.adult.companion.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.model.CompanionDetailModel;
import com.brilafen.adult.companion.presenter.contact.CompanionDetailContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class CompanionDetailPresenter extends RxPresenter<CompanionDetailContact.IView, CompanionDetailModel> implements CompanionDetailContact.IPresenter {
    private UserEntity userEntity;
    private String token;
    /**
     * The user and token are read once here and cached, so a later login is only seen through the
     * reload in getReportDetail.
     */
    public CompanionDetailPresenter() {
        mModel = new CompanionDetailModel();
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
        // The model's Disposable is handed to the inherited subscribe rather than kept here.
        subscribe(mModel.getReportDetail(userEntity.getUid(), token, id, new ModelCallBack<DetailEntity>() {
            @Override
            public void onSuccess(DetailEntity detailEntity) {
                // an id of 0 is treated as an empty report
                if(detailEntity == null || detailEntity.getId() == 0){
                    // The view receives the fixed text "Report is empty!" for both a null body and
                    // a zero id.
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
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void commentTeacher(int id, int score, String comment) {
        // Unlike getReportDetail, this method does not reload the cached user, so userEntity must
        // already be set by the constructor or by an earlier getReportDetail call.
        subscribe(mModel.commentTeacher(userEntity.getUid(), token, id, score, comment, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // The response body is ignored; any successful reply counts as a posted comment.
                mView.commentTeacherSuccess();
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
