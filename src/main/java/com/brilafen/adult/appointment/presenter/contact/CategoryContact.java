/*
 * Declares the contracts for picking a category and then its series. The presenter's two calls
 * mirror model calls that return a Disposable, so a pending request can be cancelled, and deliver
 * lists through a ModelCallBack. The view then shows the category list, the series list for the
 * chosen categoryId, or an error string.
 */
package com.brilafen.adult.appointment.presenter.contact;

import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryContact {
    public interface IView extends IBaseView {
        void showCategoryList(List<CategoryEntity> categoryEntityList);

        void showSeries(List<SeriesEntity> seriesEntityList);

        void showErorr(String errormsg);
    }

    public interface IModel extends IBaseModel {
        Disposable geCategorList(ModelCallBack<List<CategoryEntity>> callBack);

        Disposable getSeriesById(int categoryId, ModelCallBack<List<SeriesEntity>> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getCategoryList();

        void getSeriesById(int categoryId);
    }
}
