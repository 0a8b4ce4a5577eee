/*
 * Serves a course screen that lists a day's schedule, marks days on a month view and opens a live
 * room for a chosen course. Each method reads the current user and token from GlobalSetting and
 * calls CourseModel. Success goes to a view method, and both kinds of failure go to showError. The
 * list and month requests share one model call and differ only in which view method receives the
 * ScheduleEntity.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.course.model.CourseModel;
import com.brilafen.adult.course.presenter.contact.CourseContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class CoursePresenter extends RxPresenter<CourseContact.IView, CourseModel> implements CourseContact.IPresenter {

    public CoursePresenter() {
        super();
        // mModel is set here so that every request method can use it.
        mModel = new CourseModel();
    }

    @Override
    public void getCourseList(int day) {
        // Precondition: GlobalSetting must hold a user, since getUid is read without a null check.
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        subscribe(mModel.getCourseList(userInfo.getUid(), fdUserToken, day, new ModelCallBack<ScheduleEntity>() {
            @Override
            public void onSuccess(ScheduleEntity scheduleEntity) {
                mView.showList(scheduleEntity);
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


    @Override
    public void getMonthDot(int date) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // Reuses the getCourseList model call with a date argument; the result drives showMonthDot
        // instead of showList.
        subscribe(mModel.getCourseList(userInfo.getUid(), fdUserToken, date, new ModelCallBack<ScheduleEntity>() {
            @Override
            public void onSuccess(ScheduleEntity scheduleEntity) {
                mView.showMonthDot(scheduleEntity);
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
     * 获取房间参数
     *
     * @param courseEntity
     */
    @Override
    public void getLiveParams(CourseEntity courseEntity) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();
        // The room is looked up by the course's temp_class_id, and a successful LiveEntity goes
        // straight to enterRoom.
        mModel.getLiveParams(courseEntity.getTemp_class_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<LiveEntity>() {
            @Override
            public void onSuccess(LiveEntity liveEntity) {
                mView.enterRoom(liveEntity);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                // API exceptions reach the view only as their message text.
                mView.showError(e.getMessage());
            }
        });
    }
}
