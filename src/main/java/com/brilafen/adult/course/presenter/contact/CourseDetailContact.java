/*
 * Defines the contract for a course detail screen with booking. The presenter fetches one schedule
 * course by id and books a schedule id. The view receives the detail, a confirmation dialog, a
 * success message, or an error.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class CourseDetailContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseDetail(int id);
        void appoint(int scheduleId);
    }

    public interface IView extends IBaseView {
        void showMsg(String msg);
        void showCourseDetail(ScheduleCourseEntity scheduleCourseEntity);
        void showAppointmentDialog();
        void appointSuccess(RespMsgEntity msgEntity);
        /**
         * On failure the view gets the server's message entity together with the ApiException, so
         * it has both to show the reason.
         */
        void appointError(RespMsgEntity msgEntity,ApiException e);
    }

    public interface IModel extends IBaseModel {
        /**
         * Unlike appoint, this call needs no uid or token.
         */
        Disposable getCourseDetail(int id, ModelCallBack<ScheduleCourseEntity> callBack);
        Disposable appoint(int scheduleId , String uid,String token, ModelCallBack<RespMsgEntity> callBack);

    }

}
