/*
 * Declares the contract for loading product tabs by an integer id. The presenter starts the
 * request, the model fetches the entities and answers through a ModelCallBack, and the view shows
 * either the tab list or an error message.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.ProductTabEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductTabContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getProductCourseTabes(int videoSpecialTypeId);

    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showProductTabLayout(List<ProductTabEntity> entities);
    }

    public interface IModel extends IBaseModel {
        /**
         * Returns an RxJava Disposable for the pending request, and the result or failure arrives
         * later through callBack.
         */
        Disposable getProductCourseTabs(int videoSpecialTypeId,
                                        ModelCallBack<List<ProductTabEntity>> callBack);

    }

}
