/*
 * Loads the tab list for one product through ProductTabModel and hands it to the view, or shows an
 * error message when the request fails.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.ProductTabEntity;
import com.brilafen.adult.course.model.ProductTabModel;
import com.brilafen.adult.course.presenter.contact.ProductTabContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class ProductTabPresenter extends RxPresenter<ProductTabContact.IView, ProductTabModel> implements ProductTabContact.IPresenter {
    /**
     * Assigns the inherited mModel that getProductCourseTabes calls.
     */
    public ProductTabPresenter(){
        mModel=new ProductTabModel();
    }

    @Override
    public void getProductCourseTabes(int productId) {
        subscribe(mModel.getProductCourseTabs(productId, new ModelCallBack<List<ProductTabEntity>>() {
            @Override
            public void onSuccess(List<ProductTabEntity> entities) {
                mView.showProductTabLayout(entities);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // API errors show the raw exception message unparsed, unlike the detail and
            // special-list presenters here, which first try to read a RespMsgEntity from it.
            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }
}
