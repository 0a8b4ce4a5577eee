/*
 * Declares the contracts for changing a booking's teacher: changeTeacher takes a booking id. The
 * view gets the updated CourseEntity, a failure message or an error; the model contract declares
 * no methods.
 */
package com.brilafen.adult.appointment.presenter.contact;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public class StatusContact {
    public interface IView extends IBaseView {
        void showChangeTeacherSuccess(CourseEntity courseEntity);

        void showChangeFail(String msg);

        void showError(String errmsg);
    }

    public interface IModel extends IBaseModel {

    }

    public interface IPresenter extends IBasePresenter<IView> {
        void changeTeacher(int bookId);
    }
}
