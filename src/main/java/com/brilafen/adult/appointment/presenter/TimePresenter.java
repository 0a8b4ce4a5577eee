/*
 * Connects the appointment time screen to its model. The constructor caches the group, grade and
 * category from GlobalSetting, while each request reads the current user and token at call time.
 * getBookTime and appointCourse both need a cached group and a logged-in user, and they hand the
 * Disposable from each model call to subscribe from RxPresenter. Callbacks forward results and
 * errors to mView, and getContent only replays the cached entities without any request.
 */
package com.brilafen.adult.appointment.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.entity.BookTimeEntity;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.model.TimeModel;
import com.brilafen.adult.appointment.presenter.contact.TimeContact;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

public class TimePresenter extends RxPresenter<TimeContact.IView, TimeModel> implements TimeContact.IPresenter {
    /**
     * Read once in the constructor and never refreshed, so a selection that GlobalSetting makes
     * later is not seen by this instance; any of these may be null.
     */
    private GroupEntity groupEntity;
    private GradeEntity gradeEntity;
    private CategoryEntity categoryEntity;

    public TimePresenter() {
        mModel = new TimeModel();
        groupEntity = GlobalSetting.getFDGroup();
        gradeEntity = GlobalSetting.getFDGrade();
        categoryEntity = GlobalSetting.getFdDanceCategory();
    }

    @Override
    public void getBookTime(int startTime) {
        // User and token are read on every call rather than cached, so a login after construction
        // is picked up.
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // When the group or the user is missing, the request is skipped silently and the view gets
        // no callback at all.
        if (groupEntity != null && userEntity != null) {
            subscribe(mModel.getBookTime(userEntity.getUid(), groupEntity.getId(), 1, token, startTime,
                    new ModelCallBack<BookTimeEntity>() {
                        @Override
                        public void onSuccess(BookTimeEntity bookTimeEntity) {
                            // A response without time_data is dropped without notifying the view,
                            // so the screen keeps what it showed before.
                            if (bookTimeEntity != null && bookTimeEntity.getTime_data() != null) {
                                mView.showBookTime(bookTimeEntity);
                            }
                        }

                        @Override
                        public void onError(String errormsg) {
                            mView.showError(errormsg);
                        }

                        @Override
                        public void onApiException(ApiException exception) {
                            mView.showError(exception.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void appointCourse(int startTime) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        if (groupEntity != null && userEntity != null) {
            // The argument order differs from getBookTime: the token comes before the group id
            // here.
            subscribe(mModel.appointCourse(userEntity.getUid(), token, groupEntity.getId(), 1,
                    startTime,
                    new ModelCallBack<CourseEntity>() {
                        @Override
                        public void onSuccess(CourseEntity courseEntity) {
                            mView.showAppoinSuccess(courseEntity);
                        }

                        @Override
                        public void onError(String errormsg) {
                            mView.showError(errormsg);
                        }

                        @Override
                        public void onApiException(ApiException exception) {
                            // The ApiException message is parsed as a JSON body. If parsing yields
                            // null, an empty RespMsgEntity is used, so showAppointFail never
                            // receives a null msg.
                            RespMsgEntity msgEntity = JsonParseUtil.fromJsonObject(exception.getMessage(), RespMsgEntity.class);
                            if (msgEntity == null) {
                                msgEntity = new RespMsgEntity();
                            }
                            mView.showAppointFail(msgEntity, exception);
                        }
                    }));
        }

    }

    @Override
    public void getContent() {
        // Any of the three entities may be null if GlobalSetting had none when this presenter was
        // built.
        mView.showContent(categoryEntity, gradeEntity, groupEntity);
    }
}
