/*
 * Drives the screen shown after a booking. On finish it returns to MainActivity and posts
 * "fd_to_course_list". Teacher changes are requested through a separate TodayCourseModel rather
 * than the StatusModel, using the user and token cached from GlobalSetting.
 */
package com.brilafen.adult.appointment.presenter;

import android.content.Context;
import android.content.Intent;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.model.StatusModel;
import com.brilafen.adult.appointment.presenter.contact.StatusContact;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;

public class StatusPresenter extends RxPresenter<StatusContact.IView, StatusModel> implements StatusContact.IPresenter{

    /**
     * This is captured in the constructor and may be null there. changeTeacher reloads it together
     * with token.
     */
    private UserEntity userEntity;
    private String token;

    private TodayCourseModel todayCourseModel;
    public StatusPresenter() {
        mModel = new StatusModel();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
        todayCourseModel = new TodayCourseModel();
    }

    /**
     * Starts MainActivity, then posts "fd_to_course_list" on FDEventBus.
     */
    public void onAppointmentFinish(Context context, CourseEntity courseEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        FDEventBus.postEvent("fd_to_course_list");

    }

    @Override
    public void changeTeacher(int courseId) {
        // user info may not have been available when this presenter was created
        if(userEntity == null){
            userEntity = GlobalSetting.getUserInfo();
            token = GlobalSetting.getFdUserToken();
        }
        // The request goes through todayCourseModel, not mModel. Its Disposable is registered
        // through RxPresenter.subscribe.
        subscribe(todayCourseModel.changeTeacher(courseId,userEntity.getUid(),token, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity data) {
                mView.showChangeTeacherSuccess(data);
            }

            @Override
            public void onError(String errmsg) {
                mView.showError(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors are converted to text by ApiExceptionMsgUtil and reported through
                // showChangeFail. Other errors go to the generic showError.
                String msg = ApiExceptionMsgUtil.getApiExceptionMsg(e);
                mView.showChangeFail(msg);
            }
        }));
    }
}
