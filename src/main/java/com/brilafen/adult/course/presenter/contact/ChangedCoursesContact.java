/*
 * Defines the contract for a paged list of changed courses. The presenter takes a page and page
 * size, adds the uid and token the model needs, and passes either the list or an error message to
 * the view.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChangedCoursesContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getChangedCourses(int page,int pageSize);
    }

    public interface IView extends IBaseView {
        void showError(String msg);
        void showList(List<ChangedCourseEntity> courseEntities);
    }

    public interface IModel extends IBaseModel {
        /**
         * The result arrives later through callBack. The returned Disposable lets the caller
         * cancel the pending request.
         */
        Disposable getChangedCourses(String uid, String token,int page,int pageSize,
                                     ModelCallBack<List<ChangedCourseEntity>> callBack);
    }
}
