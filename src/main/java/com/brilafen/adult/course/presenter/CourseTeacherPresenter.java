/*
 * Loads teachers' courses for a category and books one for the current user. getCourseTeacher
 * pages through CourseTeacherModel and shows the list. appointClick checks the stored profile
 * before a booking, and only when every check passes does the view show a confirmation dialog;
 * appoint then sends the booking. Booking failures are split: plain errors go to showError, while
 * an ApiException's message is parsed as JSON into a RespMsgEntity for appointError.
 */
package com.brilafen.adult.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.CourseTeacherModel;
import com.brilafen.adult.course.presenter.contact.CourseTeacherContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.adult.profile.ui.LoginActivity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

public class CourseTeacherPresenter extends RxPresenter<CourseTeacherContact.IView, CourseTeacherModel> implements CourseTeacherContact.IPresenter {

    public CourseTeacherPresenter() {
        super();
        mModel = new CourseTeacherModel();
    }

    @Override
    public void getCourseTeacher(int categoryId, int page, int pageSize) {

        // No user or token is sent here; only the category and paging values reach the model.
        subscribe(mModel.getCourseTeacher(categoryId, page, pageSize, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> scheduleCourseEntities) {
                mView.showCourseTeacher(scheduleCourseEntities);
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

    /**
     * The checks run in order and stop at the first gap: no stored user opens login, an empty name
     * opens the baby info screen, an empty dance_base_skill opens the skill screen, and otherwise
     * the appointment dialog is shown. For example, a user with a name but no skill lands on
     * BabySkillActivity. Each redirect carries fd_router_page set to BabySkillActivity's class
     * name.
     */
    public void appointClick(Context mContext, ScheduleCourseEntity scheduleCourseEntity) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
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
            mView.showAppointmentDialog(scheduleCourseEntity);
        }
    }


    @Override
    public void appoint(ScheduleCourseEntity scheduleCourseEntity) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // The plan is identified by tch_course_plan_id, and the original ScheduleCourseEntity is
        // passed back on success so the view knows which course was booked.
        mModel.appoint(scheduleCourseEntity.getTch_course_plan_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                mView.appointSuccess(respMsgEntity,scheduleCourseEntity);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {

                // The exception message is read as a JSON body for RespMsgEntity, and the raw
                // exception is passed along as well, so the view gets both.
                RespMsgEntity respMsg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);

                mView.appointError(respMsg, e);
            }
        });
    }

}
