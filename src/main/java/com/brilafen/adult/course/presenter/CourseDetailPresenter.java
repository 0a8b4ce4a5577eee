/*
 * Backs a course detail screen: it fetches one scheduled course by id, books a course for the
 * current user, and decides what happens when the booking button is tapped. appointClick acts as a
 * gate: it sends the user through the login, baby info or skill screens until the profile is
 * complete, and only then asks the view to show the appointment dialog. User and token are read
 * from GlobalSetting on each call instead of being cached in fields.
 */
package com.brilafen.adult.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.CourseDetailModel;
import com.brilafen.adult.course.presenter.contact.CourseDetailContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.adult.profile.ui.LoginActivity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

public class CourseDetailPresenter extends RxPresenter<CourseDetailContact.IView, CourseDetailModel> implements CourseDetailContact.IPresenter {

    public CourseDetailPresenter() {
        super();
        mModel = new CourseDetailModel();
    }

    @Override
    public void appoint(int id) {

        // These are read fresh on every booking, so a login made after the presenter was built is
        // picked up.
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        mModel.appoint(id, userInfo.getUid(), fdUserToken, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.appointSuccess(respMsgEntity);
            }

            @Override
            public void onError(String error) {
                mView.showMsg(error);
            }

            @Override
            public void onApiException(ApiException e) {

                // The exception message is treated as a JSON body and parsed into RespMsgEntity,
                // and the view gets both the parsed result and the raw exception.
                RespMsgEntity respMsg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);

                mView.appointError(respMsg, e);
            }
        });
    }

    @Override
    public void getCourseDetail(int id) {
        // Only the course id is sent; no user or token is needed.
        subscribe(mModel.getCourseDetail(id, new ModelCallBack<ScheduleCourseEntity>() {
            @Override
            public void onSuccess(ScheduleCourseEntity scheduleCourseEntity) {
                mView.showCourseDetail(scheduleCourseEntity);
            }

            @Override
            public void onError(String error) {
                mView.showMsg(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showMsg(e.getMessage());
            }
        }));
    }

    public void appointClick(Context mContext) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        // The null check comes first, so the profile fields below are read only when a user
        // exists.
        if (userInfo == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Every branch sets the same fd_router_page extra naming BabySkillActivity, whichever
            // screen it opens.
            intent.putExtra("fd_router_page", BabySkillActivity.class.getName());
            mContext.startActivity(intent);
        } else if (userInfo != null && TextUtils.isEmpty(userInfo.getName())) {
            Intent intent = new Intent(mContext, BabyInfoActivity.class);
            intent.putExtra("fd_router_page", BabySkillActivity.class.getName());
            mContext.startActivity(intent);
        } else if (userInfo != null && TextUtils.isEmpty(userInfo.getDance_base_skill())) {
            Intent intent = new Intent(mContext, BabySkillActivity.class);
            intent.putExtra("fd_router_page", BabySkillActivity.class.getName());
            mContext.startActivity(intent);
        } else {
            // Only a logged-in user with both name and base skill filled in gets the dialog.
            mView.showAppointmentDialog();
        }
    }
}
