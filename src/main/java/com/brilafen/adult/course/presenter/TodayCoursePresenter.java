/*
 * Drives the today-course screen. getTodayCourse fetches the learner's current course and keeps it
 * in mCourseEntity. The cancel, change-teacher and live-room actions read that stored course to
 * get its schedule or class id. Each request sends the user id and the token from GlobalSetting
 * together with a ModelCallBack, and results or error messages go to the view. changeTeacher
 * replaces the stored course with the one it gets back, so later actions work on the updated
 * course.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.course.presenter.contact.TodayCourseContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;

public class TodayCoursePresenter extends RxPresenter<TodayCourseContact.IView, TodayCourseContact.IModel> implements TodayCourseContact.IPresenter {
    /**
     * Holds the last course received from getTodayCourse or changeTeacher. It is null until one of
     * them succeeds, and the cancel, change-teacher and live-parameter calls dereference it.
     */
    private CourseEntity mCourseEntity;

    public TodayCoursePresenter() {
        this.mModel = new TodayCourseModel();
    }

    public CourseEntity getmCourseEntity() {
        return mCourseEntity;
    }

    @Override
    public void getTodayCourse() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // Defaults to an empty id when no user info is stored, so the request is still sent with
        // the token.
        String user_id = "";
        if (userEntity != null) {
            user_id = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getTodayCourse(user_id, token, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity entity) {
                // The course is stored before the view is told, so actions the view starts
                // afterwards find it.
                mCourseEntity = entity;
                mView.showTodayCourse(entity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                // error code 605 triggers a logout event
                if (ex.getCode() == ApiErrorConsts.API_BAD_TOKEN) {
                    FDEventBus.postEvent("fd_logout_success");
                }
                // The message is shown for every API exception, after the logout event when that
                // applies.
                mView.showError(ex.getMessage());
            }
        }));
    }


    @Override
    public void cancelTodayCourse() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String user_id = "";
        if (userEntity != null) {
            user_id = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        // Uses the schedule id of the stored course. On success the view is only told to cancel,
        // and mCourseEntity keeps the old course.
        subscribe(mModel.cancelCourse(mCourseEntity.getStu_schedule_id(), user_id, token, new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity entity) {
                mView.cancelTodayCourse();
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

    @Override
    public void changeTeacher() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String user_id = "";
        if (userEntity != null) {
            user_id = userEntity.getUid();
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.changeTeacher(mCourseEntity.getStu_schedule_id(), user_id, token, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity entity) {
                // The returned course replaces the stored one, so a later cancel or live-room
                // request uses its new schedule and class ids.
                mCourseEntity=entity;
                mView.changeTeacherSuccess(entity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                // API failures here go through ApiExceptionMsgUtil to changeTeacherError instead
                // of showError, so the view can treat a failed teacher change apart from plain
                // errors.
                String msg = ApiExceptionMsgUtil.getApiExceptionMsg(ex);
                mView.changeTeacherError(msg);
            }
        }));
    }

    @Override
    public void getLiveParams() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // Needs both stored user info and a stored course, because getUid and getTemp_class_id are
        // called on them without checks. The live parameters go to enterRoom.
        mModel.getLiveParams(mCourseEntity.getTemp_class_id(), userInfo.getUid(), token, new ModelCallBack<LiveEntity>() {
            @Override
            public void onSuccess(LiveEntity liveEntity) {
                mView.enterRoom(liveEntity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException ex) {
                mView.showError(ex.getMessage());
            }
        });
    }
}
