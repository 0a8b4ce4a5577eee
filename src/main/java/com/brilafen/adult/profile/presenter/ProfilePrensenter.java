/*
 * Drives the profile screen: logout, refreshing the user record, and loading the experience-class
 * live entry. Each request reads the current user and token from GlobalSetting, passes the uid and
 * token to ProfileModel, and routes the reply to the view through a ModelCallBack whose disposable
 * goes to subscribe. A successful logout clears the stored user and token. A refreshed user
 * replaces the stored one only when it has a uid, and the view is then redrawn from whatever is
 * stored.
 */
package com.brilafen.adult.profile.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.ExpClassEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.model.ProfileModel;
import com.brilafen.adult.profile.presenter.contact.ProfileContact;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class ProfilePrensenter
        extends RxPresenter<ProfileContact.IView, ProfileModel>
        implements ProfileContact.IPresenter {

    public ProfilePrensenter() {
        mModel = new ProfileModel();
    }

    @Override
    public void logout() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();

        ModelCallBack<RespMsgEntity> modelCallBack = new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity result) {
                // The stored user and token are cleared before the view is told, so anything
                // reacting to logoutSuccess reads an empty session.
                GlobalSetting.setUserInfo(null);
                GlobalSetting.saveToken("");
                mView.logoutSuccess();
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        };

        subscribe(mModel.logout(userEntity.getUid(), token, modelCallBack));
    }

    /**
     * Always shows the stored user rather than a response, so it reflects any update just saved by
     * getUserInfo.
     */
    public void showProfileInfo() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        mView.showProfileInfo(userEntity);
    }

    @Override
    public void getUserInfo() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();

        subscribe(mModel.getUserInfo(userEntity.getUid(), token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity result) {
                // A reply without a uid is not saved; the previously stored user stays and is what
                // showProfileInfo displays.
                if (result.getUid() != null) {
                    GlobalSetting.setUserInfo(result);
                }
                showProfileInfo();
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
                // Even after a failed refresh, the view is redrawn with the last stored profile.
                showProfileInfo();
            }

            @Override
            public void onApiException(ApiException e) {
                // Error code 605 broadcasts a logout event
                if (e.getCode() == ApiErrorConsts.API_BAD_TOKEN) {
                    // The event is posted before the error reaches the view; unlike onError, this
                    // path does not redraw the profile.
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showError(e.getMessage());
            }
        }));
    }


    @Override
    public void getExperienceLive() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getExerienceLiveEntry(userEntity.getUid(), token, new ModelCallBack<ExpClassEntity>() {
            @Override
            public void onSuccess(ExpClassEntity result) {
                // One response carries both the course and the live entry, which reach the view
                // together in a single call.
                CourseEntity courseEntity = result.getCourse();
                LiveEntity liveEntity = result.getLive();
                mView.showExperienceLiveEntry(courseEntity, liveEntity);
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                // API exceptions go to a separate view method with the whole exception, so the
                // view can inspect its code, while plain errors only pass their message to
                // showError.
                mView.showExperienceError(e);
            }
        }));
    }
}
