/*
 * Fetches one page of courses for a product and series through ProductCourseListModel and hands
 * the list to the view. Both kinds of failure are reduced to a message for showError. page and
 * pageSize reach the model unchanged, so the caller decides the paging.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.ProductCourseListModel;
import com.brilafen.adult.course.presenter.contact.ProductCourseListContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class ProductCourseListPresenter extends RxPresenter<ProductCourseListContact.IView, ProductCourseListModel> implements ProductCourseListContact.IPresenter {

    public ProductCourseListPresenter() {
        super();
        mModel = new ProductCourseListModel();
    }

    @Override
    public void getProductCourseTabes(int productId, int seriesId, int page, int pageSize) {
        // No user or token is read, unlike the schedule presenters; only product, series and
        // paging values go to the model.
        subscribe(mModel.getProductCourseList(productId, seriesId, page, pageSize, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> scheduleCourseEntities) {
                mView.showProductCourse(scheduleCourseEntities);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
