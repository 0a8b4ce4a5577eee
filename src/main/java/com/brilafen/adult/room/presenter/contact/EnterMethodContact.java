/*
 * Declares the contract for entering a room. The model fetches the room link and asks for entry
 * from another device, the view receives those results and the live parameters, and the presenter
 * starts each request.
 */
package com.brilafen.adult.room.presenter.contact;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.UrlEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class EnterMethodContact {
    public interface IModel extends IBaseModel {
        Disposable getRoomLink(ModelCallBack<UrlEntity> callBack);

        /**
         * Takes the user id and token explicitly, while the presenter's matching method takes only
         * the web device id and class id.
         */
        Disposable requestOtherDeviceEnter(String uid, String token, String webDeviceId,
                                           int classId, ModelCallBack<RespMsgEntity> callBack);
    }

    public interface IView extends IBaseView {

        void showRoomLink(UrlEntity roomLink);

        void getLiveParamsSuccess(LiveEntity liveEntity);

        /**
         * This failure arrives as the ApiException itself, while the other-device and general
         * errors pass only a message string.
         */
        void getLiveParamsError(ApiException e);

        void showOtherDeviceEnterSuccess();

        void showOtherDeviceEnterError(String msg);

        void showError(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getRoomLink();

        void getLiveParams(final CourseEntity course);

        void requestOtherDeviceEnter(String webDeviceId, int classId);
    }
}
