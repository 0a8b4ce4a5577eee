/*
 * Defines the contract for a paged list of teacher courses within a category, with booking. The
 * presenter loads a page by category id, page and page size, and it books a chosen
 * ScheduleCourseEntity. The view receives the list, a dialog, or a booking result.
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

import java.util.List;

public class CourseTeacherContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseTeacher(int categoryId, int page, int pageSize);
        /**
         * Takes the whole entity, but the model's appoint needs only its schedule id plus uid and
         * token.
         */
        void appoint(ScheduleCourseEntity scheduleCourseEntity);
    }

    public interface IView extends IBaseView {
        void showError(String msg);
        void showCourseTeacher(List<ScheduleCourseEntity> data);
        void showAppointmentDialog(ScheduleCourseEntity scheduleCourseEntity);
        /**
         * The booked entity comes back with the message, which tells the view which item
         * succeeded.
         */
        void appointSuccess(RespMsgEntity msgEntity,ScheduleCourseEntity scheduleCourseEntity);
        void appointError(RespMsgEntity msgEntity,ApiException e);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseTeacher(int categoryId, int page, int pageSize, ModelCallBack<List<ScheduleCourseEntity>> callBack);
        Disposable appoint(int scheduleId , String uid,String token, ModelCallBack<RespMsgEntity> callBack);

    }

}
