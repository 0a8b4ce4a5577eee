/*
 * Loads pages of reports for the current user and forwards them to the view. The user and token
 * are read from global settings when the presenter is built. If the user was missing then, both
 * are read again on the next request. The model's Disposable is handed to subscribe so the base
 * presenter can manage it.
 */
package com.brilafen.adult.companion.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.model.CompanionModel;
import com.brilafen.adult.companion.presenter.contact.CompanionContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class CompanionPresenter extends RxPresenter<CompanionContact.IView, CompanionModel> implements CompanionContact.IPresenter {
    /**
     * Captured at construction and may be null at that time, which the check in getReportList
     * allows for.
     */
    private UserEntity userEntity = GlobalSetting.getUserInfo();
    private String token = GlobalSetting.getFdUserToken();
    public CompanionPresenter() {
        mModel = new CompanionModel();
    }

    @Override
    public void getReportList(int page, int pageSize) {
        // user info may not have been available when this presenter was created
        if(userEntity == null){
            // The token is refreshed together with the user so the two stay from the same settings
            // read.
            userEntity = GlobalSetting.getUserInfo();
            token = GlobalSetting.getFdUserToken();
        }
        subscribe(mModel.getReportList(userEntity.getUid(), token, page, pageSize, new ModelCallBack<List<CompanionEntity>>() {
            @Override
            public void onSuccess(List<CompanionEntity> list) {
                mView.showCompanionList(list);
            }

            // Both error paths end in the same view call and show only the message text.
            @Override
            public void onError(String message) {
                mView.showErro(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showErro(e.getMessage());
            }
        }));
    }
}
