/*
 * Backs the course summary screen. It requests the summary list through SummaryModel and the
 * customer service phone through a HomeModel, and it answers login and category questions from
 * GlobalSetting. Network results go to the view through showSummary or showCustomerPhone, and both
 * kinds of failure become a showError message. The boolean helpers read stored settings
 * synchronously and make no request.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.model.SummaryModel;
import com.brilafen.adult.course.presenter.contact.SummaryContact;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.model.HomeModel;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class SummaryPresenter extends RxPresenter<SummaryContact.IView, SummaryModel> implements SummaryContact.IPresenter {
    public SummaryPresenter() {
        this.mModel = new SummaryModel();
    }

    @Override
    public void getSummary() {
        subscribe(mModel.getSummary(new ModelCallBack<List<SummaryEntity>>() {
            @Override
            public void onSuccess(List<SummaryEntity> summaryEntities) {
                // A null list is ignored without any message, while an empty list is still shown.
                if (summaryEntities != null) {
                    mView.showSummary(summaryEntities);
                }
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }

    /**
     * Returns true only when neither a category nor a series is stored. If just one is set, for
     * example a category with a null series, the result is false.
     */
    public boolean isFirstChoooseCategory() {
        CategoryEntity categoryEntity = GlobalSetting.getFdDanceCategory();
        SeriesEntity seriesEntity = GlobalSetting.getFdDanceSeries();
        if (categoryEntity == null && seriesEntity == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A user counts as logged in only when user info exists and has a non-null name, so a stored
     * user whose name is null is reported as logged out.
     */
    public boolean isUserLogin() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity != null && userEntity.getName() != null) {
            return true;
        } else {
            return false;
        }
    }

    public UserEntity getUserInfo() {
        return GlobalSetting.getUserInfo();
    }

    @Override
    public void getCustomerService() {
        // Uses a new HomeModel rather than mModel, so this request does not go through
        // SummaryModel.
        subscribe(new HomeModel().getCustomerPhone(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
                mView.showCustomerPhone(customerPhoneEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        }));
    }
}
