/*
 * Drives category selection. It asks CategoryModel for categories and series, shows the results on
 * the view, and keeps the user's choice in GlobalSetting. Each request's Disposable is handed to
 * the inherited subscribe. saveCategory writes the category and series as a pair and hasCategory
 * reads them back. ContentPresenter also reads this pair, so it depends on saveCategory having run
 * first.
 */
package com.brilafen.adult.appointment.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.appointment.model.CategoryModel;
import com.brilafen.adult.appointment.presenter.contact.CategoryContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class CategoryPresenter extends RxPresenter<CategoryContact.IView, CategoryModel> implements CategoryContact.IPresenter{

    public CategoryPresenter() {
        mModel = new CategoryModel();
    }

    @Override
    public void getCategoryList() {
       subscribe(mModel.geCategorList(new ModelCallBack<List<CategoryEntity>>() {
           @Override
           public void onSuccess(List<CategoryEntity> data) {
               // A null list is ignored, so in that case the view receives neither data nor an
               // error.
               if(data !=null){
                   mView.showCategoryList(data);
               }
           }

           @Override
           public void onError(String errmsg) {
                mView.showErorr(errmsg);
           }

           @Override
           public void onApiException(ApiException e) {
               // API errors and other failures both end in showErorr, using the exception's
               // message text.
               mView.showErorr(e.getMessage());
           }
       }));
    }

    @Override
    public void getSeriesById(int id) {
        subscribe(mModel.getSeriesById(id, new ModelCallBack<List<SeriesEntity>>() {
            @Override
            public void onSuccess(List<SeriesEntity> data) {
                // This applies the same null guard as the category list: a null series list leaves
                // the view untouched.
                if(data!=null){
                    mView.showSeries(data);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showErorr(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showErorr(e.getMessage());
            }
        }));
    }

    /**
     * Stores both choices as a pair. Passing null for either one makes hasCategory return false
     * afterwards.
     */
    public void saveCategory(CategoryEntity category, SeriesEntity seriesEntity) {
        GlobalSetting.setFdDanceCategory(category);
        GlobalSetting.setFdDanceSeries(seriesEntity);
    }

    public boolean hasCategory() {
        CategoryEntity danceCategory = GlobalSetting.getFdDanceCategory();
        SeriesEntity danceSeries = GlobalSetting.getFdDanceSeries();
        // Returns true only when both a category and a series are saved. For example, a saved
        // category with no series gives false.
        return danceCategory != null && danceSeries!=null;
    }


}
