/*
 * Presenter for the purchase screen. It asks BuyModel for the course packages and the customer
 * phone number, registers each returned Disposable with RxPresenter's subscribe, and forwards the
 * results or errors to the view. Package results are flattened into one sectioned list, each
 * group's header followed by its items, in the fixed order 1v6, 1v3, 1v1.
 */
package com.brilafen.adult.transaction.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.transaction.entity.PackageEntity;
import com.brilafen.adult.transaction.entity.PackagesEntity;
import com.brilafen.adult.transaction.entity.SectionPackageEntity;
import com.brilafen.adult.transaction.model.BuyModel;
import com.brilafen.adult.transaction.presenter.contact.BuyContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BuyPresenter extends RxPresenter<BuyContact.IView, BuyModel> implements BuyContact.IPresenter {
    /**
     * The user and token are taken from GlobalSetting once, when the presenter is created, so
     * later changes there are not seen by this instance.
     */
    private UserEntity userEntity;
    private String token;

    public BuyPresenter() {
        mModel = new BuyModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
    }


    @Override
    public void getCoursePackage() {
        Disposable disposable = mModel.getCoursePackage(new ModelCallBack<PackagesEntity>() {
            @Override
            public void onSuccess(PackagesEntity packagesEntity) {

                // A null body leaves the view untouched, with no list and no error shown.
                if(packagesEntity==null){ return ;}
                // Example: if 1v6 holds two packages, 1v3 is null and 1v1 holds one, the list is
                // [1v6 header, pkg, pkg, 1v1 header, pkg]. A group that is empty but not null
                // still adds its header with no items after it.
                List<SectionPackageEntity> packageEntities = new ArrayList<SectionPackageEntity>();
                if(packagesEntity.get_1v6()!=null){
                    packageEntities.add(new SectionPackageEntity(true,"1v6"));
                    for(PackageEntity entity:packagesEntity.get_1v6()){
                        // Each package is tagged with its group name so an item keeps its type
                        // after flattening. This changes the entity received from the model in
                        // place.
                        entity.setType("1v6");
                        packageEntities.add(new SectionPackageEntity(entity));
                    }
                }
                if(packagesEntity.get_1v3()!=null){
                    packageEntities.add(new SectionPackageEntity(true,"1v3"));
                    for(PackageEntity entity:packagesEntity.get_1v3()){
                        entity.setType("1v3");
                        packageEntities.add(new SectionPackageEntity(entity));
                    }
                }
                if(packagesEntity.get_1v1()!=null){
                    packageEntities.add(new SectionPackageEntity(true,"1v1"));
                    for(PackageEntity entity:packagesEntity.get_1v1()){
                        entity.setType("1v1");
                        packageEntities.add(new SectionPackageEntity(entity));
                    }
                }
                // If all three groups are null, the list is empty and the view is still called
                // with it.
                mView.showCoursePackage(packageEntities);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);

            }

            @Override
            public void onApiException(ApiException ex) {
                // API errors are shown by message only, so any other detail carried by the
                // ApiException is not passed to the view.
                mView.showError(ex.getMessage());

            }
        });

        // Registering the Disposable with RxPresenter ties the running request to the presenter's
        // own disposal.
        subscribe(disposable);

    }

    @Override
    public void getCustomerPhone() {
        Disposable disposable = mModel.getCustomerPhone(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
                // The phone entity is forwarded as received, with no checks here.
                mView.showCustomerPhone(customerPhoneEntity);
            }

            @Override
            public void onError(String errorMessage) {
                mView.showError(errorMessage);

            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());

            }
        });
        subscribe(disposable);
    }
}
