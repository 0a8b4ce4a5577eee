/*
 * Declares the view, presenter and model contract for the profile screen: loading the user
 * profile, loading the experience-class entry, and logging out. Model calls take a uid and token,
 * report through a ModelCallBack and return a Disposable that can cancel the request, while the
 * presenter's methods take no arguments. Results reach the view as a UserEntity, as a CourseEntity
 * with LiveEntity pair or an ApiException for the experience class, as a logout signal, or as an
 * error string.
 */
package com.brilafen.adult.profile.presenter.contact;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.ExpClassEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class ProfileContact {

    public interface IModel extends IBaseModel{

        Disposable getUserInfo(String uid, String token, ModelCallBack<UserEntity> callback);

        /**
         * Delivers an ExpClassEntity, while the view's showExperienceLiveEntry takes a
         * CourseEntity and a LiveEntity.
         */
        Disposable getExerienceLiveEntry(String uid, String token, ModelCallBack<ExpClassEntity> callback);

        Disposable logout(String uid, String token, ModelCallBack<RespMsgEntity> callback);

    }

    public interface IView extends IBaseView{

        void showProfileInfo(UserEntity userEntity);

        /**
         * 获取体验课状态信息
         * @param liveEntry 体验课信息
         */
        void showExperienceLiveEntry(CourseEntity courseEntity, LiveEntity liveEntry);

        /**
         * 获取体验课过程中的错误信息
         * @param e 错误信息
         */
        void showExperienceError(ApiException e);

        void logoutSuccess();

        void showError(String msg);

    }

    public interface IPresenter extends IBasePresenter<IView> {

        /**
         * 获取个人信息
         */
        void getUserInfo();

        /**
         * 获取体验课入口信息
         */
        void getExperienceLive();


        /**
         * 登出
         */
        void logout();

    }
}
