/*
 * Groups the view, model and presenter interfaces of the appointment time screen into one
 * contract. The presenter side takes only a start time. The model side also needs the user id,
 * token, group id and a type, returns a Disposable and reports through a ModelCallBack.
 */
package com.brilafen.adult.appointment.presenter.contact;

import com.brilafen.adult.appointment.entity.BookTimeEntity;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class TimeContact {
    public interface IView extends IBaseView {
        void showContent(CategoryEntity categoryEntity, GradeEntity gradeEntity,
                         GroupEntity groupEntity);

        void showBookTime(BookTimeEntity bookTimeEntity);

        void showAppoinSuccess(CourseEntity entity);

        /**
         * Receives both the parsed server message and the raw exception, so the view can use
         * either one.
         */
        void showAppointFail(RespMsgEntity msg, ApiException exception);

        void showError(String errmsg);

    }

    public interface IModel extends IBaseModel {

        /**
         * The returned Disposable lets the caller cancel the request; the result arrives only
         * through callBack.
         */
        Disposable getBookTime(String uid, int groupId, int type,
                               String token, int startTime, ModelCallBack<BookTimeEntity> callBack);

        /**
         * Unlike getBookTime, the token comes before groupId here.
         */
        Disposable appointCourse(String uid, String token, int groupId, int type, int startTime,
                                 ModelCallBack<CourseEntity> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getContent();

        void getBookTime(int startTime);

        void appointCourse(int startTime);
    }
}
