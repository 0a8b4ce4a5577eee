/*
 * Contract for the course-purchase screen: the view receives package lists, the customer phone and
 * error text, and the presenter exposes two fetches. The model performs each fetch, reports
 * through a ModelCallBack and returns a Disposable the caller can cancel.
 */
package com.brilafen.adult.transaction.presenter.contact;

import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.transaction.entity.PackagesEntity;
import com.brilafen.adult.transaction.entity.SectionPackageEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BuyContact {
    public interface IView extends IBaseView{
        void showCoursePackage(List<SectionPackageEntity> packageEntities);

        void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity);

        void showError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getCoursePackage();

        void getCustomerPhone();
    }

    public interface IModel extends IBaseModel {
        /**
         * The model yields a PackagesEntity while showCoursePackage takes a list of
         * SectionPackageEntity, so the presenter converts between them.
         */
        Disposable getCoursePackage(ModelCallBack<PackagesEntity> callBack);

        Disposable getCustomerPhone(ModelCallBack<CustomerPhoneEntity> callBack);
    }
}
