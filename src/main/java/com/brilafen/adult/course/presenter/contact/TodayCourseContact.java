/*
 * Defines the contract for today's single course. Every presenter method takes no arguments. The
 * model's live, cancel and teacher-change calls need a course id plus uid and token, so that id
 * must come from state the presenter keeps rather than from the caller.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class TodayCourseContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getTodayCourse();

        void getLiveParams();

        void cancelTodayCourse();

        void changeTeacher();
    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showTodayCourse(CourseEntity courseEntity);

        void enterRoom(LiveEntity entity);

        void enterRoomError(String msg);

        /**
         * Takes no argument, so the CancelCourseEntity from the model's cancelCourse cannot reach
         * the view through it.
         */
        void cancelTodayCourse();

        void changeTeacherSuccess(CourseEntity courseEntity);

        void changeTeacherError(String errorMsg);
    }

    public interface IModel extends IBaseModel {
        Disposable getTodayCourse(String uid, String token, ModelCallBack<CourseEntity> callBack);

        Disposable getLiveParams(int id, String uid, String token,
                                 ModelCallBack<LiveEntity> callBack);

        Disposable cancelCourse(int courseId, String uid, String token,
                                ModelCallBack<CancelCourseEntity> callBack);

        /**
         * Delivers a CourseEntity, the same type that changeTeacherSuccess takes.
         */
        Disposable changeTeacher(int courseId, String uid, String token,
                                 ModelCallBack<CourseEntity> callBack);
    }

}
