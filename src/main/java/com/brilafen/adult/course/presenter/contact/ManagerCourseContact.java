/*
 * Defines the contract for a course-management screen. The model fetches one ManagerCourseEntity
 * for the user's uid and token, but the view takes a list of MultiCouseEntity items. The presenter
 * therefore has to convert between the two. Cancel and teacher-change actions report back with the
 * row position.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ManagerCourseEntity;
import com.brilafen.adult.course.entity.MultiCouseEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ManagerCourseContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getManageCourses();

        /**
         * position is carried through to cancelCourseSuccess so the view can update that row.
         */
        void cancelCourse(CourseEntity courseEntity, int position);

        void changeTeacher(CourseEntity courseEntity, int position);
    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showManagerList(List<MultiCouseEntity> list);

        void cancelCourseSuccess(CancelCourseEntity cancelCourseEntity, int position);

        /**
         * The error callbacks carry only a message and no position.
         */
        void cancelCourseError(String msg);

        void changeTeacherSuccess(CourseEntity courseEntity,int position);

        void changeTeacherError(String msg);
    }

    public interface IModel extends IBaseModel {
        Disposable manageCourse(String uid, String token,
                                ModelCallBack<ManagerCourseEntity> callBack);
    }

}
