/*
 * Declares the view, model and presenter contracts for the course-appointment screen. The model's
 * user lookup takes uid, token and a callback and returns a Disposable for cancelling. The view
 * receives user info, a not-enough-hours message or an error.
 */
package com.brilafen.adult.appointment.presenter.contact;

import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class AppointCourseContact {
    public interface IView extends IBaseView {

        void showUserInfo(UserEntity entity);

        void showLeftCourseNotEnough(String msg);

        void showErrmsg(String errmsg);
    }

    public interface IModel extends IBaseModel {
        Disposable getUserInfo(String uid, String token, ModelCallBack<UserEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getUserInfo();
    }
}
