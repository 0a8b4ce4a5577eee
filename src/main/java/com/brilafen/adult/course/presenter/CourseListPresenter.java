/*
 * Drives a course schedule screen by turning view requests into model calls and sending each
 * outcome back to the view. Each request reads the current user and token from GlobalSetting,
 * passes them with its own argument to a model method, and hands the model's return value to
 * subscribe. Schedule reads for the day list and the month dots go through CourseListModel.
 * Cancelling a course and changing its teacher go through a separate TodayCourseModel. Success
 * goes to a view method for that action, and plain errors and ApiException messages both end in
 * the same error method for that action.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.course.model.CourseListModel;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.course.presenter.contact.CourseListContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class CourseListPresenter extends RxPresenter<CourseListContact.IView, CourseListModel> implements CourseListContact.IPresenter {

    /**
     * Second model, used only for the per-course actions; it is built in the constructor next to
     * mModel.
     */
    private TodayCourseModel todayCourseModel;

    /**
     * Both models are assigned here, so every request method can call them as soon as the
     * presenter exists.
     */
    public CourseListPresenter() {
        super();
        mModel = new CourseListModel();
        todayCourseModel = new TodayCourseModel();
    }

    @Override
    public void getCourseList(int day) {
        // Precondition: GlobalSetting must hold a user, because getUid is called on the result
        // without a null check.
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // The day value reaches the model unchanged, and a successful ScheduleEntity fills the
        // list.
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

        // Same model call as getCourseList; only the success target differs, so the same schedule
        // data drives the month markers instead of the list.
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


    @Override
    public void cancelCourse(CourseEntity courseEntity, int position) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // The booking is identified by the course's stu_schedule_id together with the user's uid
        // and token.
        subscribe(todayCourseModel.cancelCourse(courseEntity.getStu_schedule_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                mView.cancelCourseSuccess(cancelCourseEntity);
            }

            @Override
            public void onError(String error) {
                // Cancel failures go to cancelCourseError rather than showError, so the view can
                // tell them apart from failed schedule loads.
                mView.cancelCourseError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.cancelCourseError(e.getMessage());
            }
        }));
    }

    @Override
    public void changeTeacher(CourseEntity courseEntity, int position) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // The callback's courseEntity parameter shadows the method argument, so
        // changeTeacherSuccess receives the course returned by the server, not the one passed in.
        subscribe(todayCourseModel.changeTeacher(courseEntity.getStu_schedule_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity courseEntity) {
                mView.changeTeacherSuccess(courseEntity);
            }

            @Override
            public void onError(String error) {
                mView.changeTeacherError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.changeTeacherError(e.getMessage());
            }
        }));
    }
}
