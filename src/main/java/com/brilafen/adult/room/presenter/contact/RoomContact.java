/*
 * Declares the contract RoomPresenter implements. The view receives RTC engine events, signalling
 * events and results of the feedback, complaint and leave requests. The model performs those three
 * HTTP calls and returns a Disposable for each, and the presenter exposes joining the RTC channel
 * plus the three requests.
 */
package com.brilafen.adult.room.presenter.contact;

import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RoomContact{
    /**
     * Error callbacks are split by source: onError carries the signalling name, code and
     * description, while RTC engine errors arrive through showAgoraError with only a code.
     */
    public interface IView extends IBaseView {
        void onJoinSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onUserOffline(int uid, int reason);

        void onUserJoined(int uid, int elapsed);

        void onConnectionInterrupted();

        void onConnectionLost();

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void showFeedbackInfo(List<String> strings);

        void showError(String msg);

        void showAgoraError(int errorCode);

        void onFeedbackSuccess();

        void onSignalLoginFail(int code);

        void logout(int ecode);

        void onSignalLoginSuccess(int uid, int fd);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onError(String name, int ecode, String desc);

        void onUserMuteAudio(int uid, boolean muted);

        void showHttpLeaveSuccess();

        void onMicrophoneEnabled(boolean enabled);

        void onFirstLocalVideoFrame(int width, int height, int elapsed);

        void onNetworkQuality(int uid, int txQuality, int rxQuality);
    }

    public interface IModel extends IBaseModel {

        Disposable getFeedbackInfo(ModelCallBack<List<String>> callBack);

        /**
         * reasons is a JSON array string, as RoomPresenter.complain builds it from a list.
         */
        Disposable complain(String user_id, String token,
                            int class_id, String reasons, ModelCallBack<RespMsgEntity> callBack);

        /**
         * The token comes after class_id here but before it in complain, so callers must not swap
         * them.
         */
        Disposable leave(String user_id, int class_id,
                         String token, ModelCallBack<RespMsgEntity> callBack);


    }

    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * All four arguments are passed unchanged to the worker thread's joinChannel.
         */
        void joinChannel(String channelToken, String channelName, String optionalInfo, int uid);

        void getFeedbackInfo();

        void complain(int classId, List<String> reasons);

        void leave(int classId);
    }
}
