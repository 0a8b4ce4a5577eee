/*
 * Defines the contract for a paged list of courses in one product. getProductCourseTabes takes a
 * product id, series id, page and page size and hands them to the model's getProductCourseList.
 * The resulting list or an error message then goes to the view.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductCourseListContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getProductCourseTabes(int productId, int seriesId, int page, int pageSize);

    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showProductCourse(List<ScheduleCourseEntity> entities);
    }

    public interface IModel extends IBaseModel {
        /**
         * Needs no uid or token, and the list comes back through callBack.
         */
        Disposable getProductCourseList(int productId, int seriesId, int page, int pageSize,
                                        ModelCallBack<List<ScheduleCourseEntity>> callBack);

    }

}
