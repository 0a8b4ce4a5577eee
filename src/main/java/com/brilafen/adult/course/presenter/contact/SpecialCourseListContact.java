/*
 * Declares the contract for loading a special course list keyed by one int value. The presenter
 * triggers the load, the model fetches SummaryDetailEntity items through a callback, and the view
 * shows them or an error.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpecialCourseListContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getSpecialCourseList(int uniqueValue);

    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showSpecialCourse(List<SummaryDetailEntity> summaryDetailEntities);
    }

    public interface IModel extends IBaseModel {
        /**
         * The returned Disposable can cancel the pending request.
         */
        Disposable getSpecialCourseList(int uniqueValue, ModelCallBack<List<SummaryDetailEntity>> callBack);

    }

}
