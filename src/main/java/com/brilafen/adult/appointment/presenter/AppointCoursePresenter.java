/*
 * Drives the appointment entry screen. It refreshes the user profile from the server into the view
 * and the global settings. When booking, it chooses between a low-hours warning, the category
 * picker for a first booking, and the content screen. A bad-token API error triggers a logout
 * event.
 */
package com.brilafen.adult.appointment.presenter;

import android.content.Context;
import android.content.Intent;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.model.AppointCourseModel;
import com.brilafen.adult.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.adult.appointment.ui.CategoryActivity;
import com.brilafen.adult.appointment.ui.ContentActivity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class AppointCoursePresenter extends RxPresenter<AppointCourseContact.IView, AppointCourseContact.IModel> implements AppointCourseContact.IPresenter{

    /**
     * mModel and mView are fields of RxPresenter. Only the model is set here.
     */
    public AppointCoursePresenter() {
        mModel = new AppointCourseModel();
    }

    @Override
    public void getUserInfo() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The uid comes from the cached profile in GlobalSetting. The returned Disposable is
        // handed to RxPresenter.subscribe.
        subscribe(mModel.getUserInfo(userInfo.getUid(), token, new ModelCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data) {
                mView.showUserInfo(data);
                // The cached profile is overwritten only when the response carries a uid. The view
                // is still shown the response either way.
                if(data.getUid() != null){
                    GlobalSetting.setUserInfo(data);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showErrmsg(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                // A bad token first posts "fd_logout_success", then shows the message like any
                // other API error.
                if(e.getCode()==ApiErrorConsts.API_BAD_TOKEN){
                    FDEventBus.postEvent("fd_logout_success");
                }
                mView.showErrmsg(e.getMessage());
            }
        }));
    }

    public boolean isFirstAppointment() {
        // A booking counts as the first one when no dance category has been stored yet.
        return GlobalSetting.getFdDanceCategory() ==null;
    }

    public void toAppointCourse(Context context) {
       UserEntity userInfo = GlobalSetting.getUserInfo();
       // The hours are read from the cached profile as a string and parsed as a float. For
       // example, "0.5" is below 1 and shows the warning with "0.5", while "1" or "2.5" go on to
       // navigation.
       if(Float.parseFloat(userInfo.getLeft_class_hours()) <  1){
           mView.showLeftCourseNotEnough(userInfo.getLeft_class_hours());
       }else{
           if(this.isFirstAppointment()){
               Intent intent = new Intent(context, CategoryActivity.class);
               // This extra marks the request as a first-time selection for CategoryActivity.
               intent.putExtra(CategoryActivity.REQUEST_TYPE_SOURCE,CategoryActivity.REQUEST_TYPE_FIRST);
               context.startActivity(intent);
           }else{
               Intent intent = new Intent(context, ContentActivity.class);
               context.startActivity(intent);
           }
       }

    }
}
