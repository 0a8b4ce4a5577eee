/*
 * Presenter for the ways of entering a room. It fetches a room link, fetches live parameters for a
 * course, and asks the server to let another device enter a class. Each request runs through a
 * model with a ModelCallBack whose results go straight to the view. The subscription the model
 * returns is passed to RxPresenter.subscribe. The two user-specific calls read uid and token from
 * GlobalSetting, so a stored user is required.
 */
package com.brilafen.adult.room.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.UrlEntity;
import com.brilafen.adult.room.model.EnterMethodModel;
import com.brilafen.adult.room.presenter.contact.EnterMethodContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;

public class EnterMethodPresenter extends RxPresenter<EnterMethodContact.IView, EnterMethodModel>
        implements EnterMethodContact.IPresenter {

    public EnterMethodPresenter() {
        mModel = new EnterMethodModel();
    }

    @Override
    public void getRoomLink() {
        subscribe(mModel.getRoomLink(new ModelCallBack<UrlEntity>() {
            @Override
            public void onSuccess(UrlEntity data) {
                mView.showRoomLink(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // Server errors are turned into readable text here, so the view only ever receives
                // a message.
                mView.showError(ApiExceptionMsgUtil.getApiExceptionMsg(e));
            }
        }));
    }

    @Override
    public void getLiveParams(final CourseEntity course) {
        String uid = GlobalSetting.getUserInfo().getUid();
        // This request uses a new TodayCourseModel rather than mModel, and passes the course's
        // temp_class_id.
        subscribe(new TodayCourseModel().getLiveParams(course.getTemp_class_id(), uid, GlobalSetting.getFdUserToken(),
                new ModelCallBack<LiveEntity>() {
                    @Override
                    public void onSuccess(LiveEntity data) {
                        mView.getLiveParamsSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // Unlike the other callbacks, this one passes the raw ApiException to the
                        // view, so the view can inspect the error itself.
                        mView.getLiveParamsError(e);
                    }
                }));
    }

    @Override
    public void requestOtherDeviceEnter(String webDeviceId, int classId) {
        String uid = GlobalSetting.getUserInfo().getUid();
        subscribe(mModel.requestOtherDeviceEnter(uid, GlobalSetting.getFdUserToken(), webDeviceId, classId,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity data) {
                        mView.showOtherDeviceEnterSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        // Both kinds of failure end in the same view method; an ApiException is
                        // converted to text first.
                        mView.showOtherDeviceEnterError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showOtherDeviceEnterError(ApiExceptionMsgUtil.getApiExceptionMsg(e));
                    }
                }));
    }
}
