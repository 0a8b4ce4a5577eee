/*
 * Drives a live class room over three paths: an RTC engine run on a WorkerThread, the Agora
 * signalling client reached through AgoraSignal's static calls, and HTTP requests made through
 * RoomModel. init must run before any RTC call, because it creates and starts the worker thread
 * that getRtcEngine, joinChannel and leavelChannel use. It also logs into signalling and installs
 * a callback that forwards login, logout, message and error events to the view. The presenter
 * registers itself as an RTC event handler and relays those events to mView; leavelChannel undoes
 * the registrations and deInitWorkerThread stops the thread. HTTP results come back through
 * ModelCallBack and end in view calls.
 */
package com.brilafen.adult.room.presenter;

import android.content.Context;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.SignalEntity;
import com.brilafen.adult.room.entity.VolumeEntity;
import com.brilafen.adult.room.model.AGEventHandler;
import com.brilafen.adult.room.model.AgoraSignal;
import com.brilafen.adult.room.model.RoomModel;
import com.brilafen.adult.room.model.WorkerThread;
import com.brilafen.adult.room.presenter.contact.RoomContact;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import io.agora.IAgoraAPI;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Random;

public class RoomPresenter extends RxPresenter<RoomContact.IView, RoomModel>
        implements RoomContact.IPresenter, AGEventHandler {

    /**
     * Created by init and cleared by deInitWorkerThread; the synchronized methods guard its
     * creation and teardown, while getRtcEngine and joinChannel read it directly, so they need
     * init to have run first.
     */
    private WorkerThread mWorkerThread;

    /**
     * Returns the engine held by the worker thread; before init or after deInitWorkerThread the
     * field is null and this throws a NullPointerException.
     */
    public RtcEngine getRtcEngine(){
        return mWorkerThread.getRtcEngine();
    }
    /**
     * Synchronized so two calls cannot both see a null worker thread and start two threads. The
     * uid is parsed from the logged-in user's id string, so a non-numeric id throws
     * NumberFormatException before anything is set up.
     */
    synchronized public void init(Context context, LiveEntity liveEntity, CourseEntity courseEntity) {
        int uid = Integer.valueOf(GlobalSetting.getUserInfo().getUid());
        // A repeat init reuses the running thread; only the first call creates it, starts it and
        // calls waitForReady before the thread is used.
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(context, liveEntity.getApp_id(), uid);
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
        // Registration happens on every init, repeat calls included, and is undone by
        // removeEventHandler in leavelChannel.
        mWorkerThread.eventHandler().addEventHandler(this);

        AgoraSignal.initAgoraSignal(context, liveEntity.getApp_id());
        // The same numeric uid is sent both as the account string and as the uid, together with
        // the signal token and the device id.
        AgoraSignal.login(liveEntity.getApp_id(), String.valueOf(uid),
                liveEntity.getSignal_token(), uid, SystemUtil.getDeviceId(context), 5, 5);

        // Without a channel name the signalling channel join is skipped, and the user stays logged
        // in but joins no channel.
        if (liveEntity.getChannel_name() != null){
            AgoraSignal.joinChannel(liveEntity.getChannel_name());
        }

        // Replaces any earlier signalling callback. Only login success, logout, login failure,
        // received instant and channel messages and errors reach the view, each behind a null
        // check on mView. Message-send success and library log text are only logged, and the
        // remaining events are ignored.
        AgoraSignal.setCallback(new IAgoraAPI.ICallBack() {

            @Override
            public void onLoginSuccess(int uid, int fd) {
                if (mView != null){
                    mView.onSignalLoginSuccess(uid, fd);
                }
            }

            @Override
            public void onReconnecting(int i) {

            }

            @Override
            public void onReconnected(int i) {

            }

            @Override
            public void onLogout(int ecode) {
                if (mView != null) {
                    mView.logout(ecode);
                }
            }

            @Override
            public void onLoginFailed(int ecode) {
                if(mView!=null){
                    mView.onSignalLoginFail(ecode);
                }
            }

            @Override
            public void onChannelJoined(String s) {

            }

            @Override
            public void onChannelJoinFailed(String s, int i) {

            }

            @Override
            public void onChannelLeaved(String s, int i) {

            }

            @Override
            public void onChannelUserList(String[] strings, int[] ints) {

            }

            @Override
            public void onChannelQueryUserNumResult(String s, int i, int i1) {

            }

            @Override
            public void onChannelAttrUpdated(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onInviteReceived(String s, String s1, int i, String s2) {

            }

            @Override
            public void onInviteReceivedByPeer(String s, String s1, int i) {

            }

            @Override
            public void onInviteAcceptedByPeer(String s, String s1, int i, String s2) {

            }

            @Override
            public void onInviteRefusedByPeer(String s, String s1, int i, String s2) {

            }

            @Override
            public void onInviteFailed(String s, String s1, int i, int i1, String s2) {

            }

            @Override
            public void onInviteEndByPeer(String s, String s1, int i, String s2) {

            }

            @Override
            public void onInviteEndByMyself(String s, String s1, int i) {

            }

            @Override
            public void onInviteMsg(String s, String s1, int i, String s2, String s3, String s4) {

            }

            @Override
            public void onMessageSendError(String s, int i) {

            }

            @Override
            public void onMessageSendSuccess(String messageID) {
                LogConfig.d("SINGNALSEND", messageID);
            }

            @Override
            public void onMessageSendProgress(String s, String s1, String s2, String s3) {

            }

            @Override
            public void onMessageInstantReceive(String account, int uid, String msg) {
                if (mView != null) {
                    mView.onMessageInstantReceive(account, uid, msg);
                }
                LogConfig.d("SINGNALRECIEVE", account+uid+msg);
            }

            @Override
            public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
                if(mView!=null){
                    mView.onMessageChannelReceive(channelID,account,uid,msg);
                }
                LogConfig.d("SINGLERECIEVE", channelID+account+uid+msg);
            }

            @Override
            public void onMessageAppReceived(String s) {

            }

            @Override
            public void onInvokeRet(String s, String s1, String s2) {

            }

            @Override
            public void onMsg(String s, String s1, String s2) {

            }

            @Override
            public void onError(String name, int ecode, String desc) {
                if (mView != null) {
                    mView.onError(name, ecode, desc);
                }
            }

            @Override
            public void onQueryUserStatusResult(String s, String s1) {

            }

            @Override
            public void onDbg(String s, byte[] bytes) {

            }

            @Override
            public void onLog(String txt) {
                LogConfig.d("SINGNAL", txt);
            }

            @Override
            public void onBCCall_result(String s, String s1, String s2) {

            }

            @Override
            public void onUserAttrResult(String s, String s1, String s2) {

            }

            @Override
            public void onUserAttrAllResult(String s, String s1) {

            }

            @Override
            public void onChannelQueryUserIsIn(String s, String s1, int i) {

            }

            @Override
            public void onChannelUserJoined(String s, int i) {

            }

            @Override
            public void onChannelUserLeaved(String s, int i) {

            }
        });
    }

    /**
     * Synchronized reader used by leavelChannel, so it sees the worker thread as set by init or
     * cleared by deInitWorkerThread.
     */
    synchronized public WorkerThread getmWorkerThread() {
        return mWorkerThread;
    }

    /**
     * Asks the thread to exit and then blocks in join until it ends, so the field is cleared only
     * after the thread has stopped. If the wait is interrupted, the stack trace is printed and the
     * field is still set to null. With no thread present this throws a NullPointerException.
     */
    synchronized public void deInitWorkerThread() {
        mWorkerThread.exit();

        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mWorkerThread = null;
    }

    /**
     * Tears down in a fixed order: the signalling channel is left and the callback cleared before
     * logout. Then the RTC channel is left, preview is stopped for the user's parsed uid and this
     * presenter is unregistered from RTC events. The worker thread keeps running until
     * deInitWorkerThread.
     */
    public void leavelChannel(final String roomId) {
        UserEntity user = GlobalSetting.getUserInfo();
        AgoraSignal.leaveChannel(roomId);
        AgoraSignal.setCallback(null);
        AgoraSignal.logout();
        getmWorkerThread().leaveChannel(roomId);
        getmWorkerThread().preview(false, null, Integer.parseInt(user.getUid()));
        getmWorkerThread().eventHandler().removeEventHandler(this);
    }

    /**
     * The RTC engine events from here to onError are forwarded to mView unchanged and without a
     * null check, so the view must stay attached while this presenter is registered as a handler.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        mView.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        mView.onJoinSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        mView.onLeaveChannel(stats);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        mView.onUserOffline(uid, reason);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        mView.onUserJoined(uid, elapsed);
    }

    @Override
    public void onConnectionInterrupted() {
        mView.onConnectionInterrupted();
    }

    @Override
    public void onConnectionLost() {
        mView.onConnectionLost();
    }

    @Override
    public void onError(int error) {
        mView.showAgoraError(error);
    }

    /**
     * Only the model is created here; the worker thread is created later by init.
     */
    public RoomPresenter(){
        mModel = new RoomModel();
    }

    /**
     * Yields a value from 100 to 200: nextInt(200) gives 0 to 199, the modulo by 101 maps that to
     * 0 to 100, and 100 is added. For example, 150 becomes 49 and then 149.
     */
    public int getRandomUid(){
        Random random = new Random();
        return random.nextInt(200)%(200-100+1) + 100;
    }

    /**
     * Returns 0 when no user is logged in; otherwise it parses the uid string, which throws
     * NumberFormatException if the string is not numeric.
     */
    public int getUserId(){
        UserEntity user = GlobalSetting.getUserInfo();
        if (user == null){
            return 0;
        }
        return Integer.valueOf(user.getUid());
    }

    /**
     * Passes straight to the worker thread, so init must have created it.
     */
    @Override
    public void joinChannel(String channelToken, String channelName, String optionalInfo, int uid) {
        mWorkerThread.joinChannel(channelToken, channelName, optionalInfo, uid);
    }

    /**
     * The message id is passed through for the signalling layer; only the account, uid and text
     * are logged.
     */
    public void sendInstantMsg(String account, int uid, String message, String msgID){
        AgoraSignal.sendSingleMsg(account, uid, message, msgID);
        LogConfig.d("SINGLE_MSG", account + uid + message);
    }

    public void sendChannelMsg(String channelId, String message, String msgID){
        AgoraSignal.sendChannelMsg(channelId, message, msgID);
    }

    /**
     * Builds a volume signal in two steps: the VolumeEntity is serialized to a JSON string, and
     * that string becomes the value of a SignalEntity tagged ACTION_VOLUME, which is then
     * serialized again.
     */
    public String getVolume(int volume){
        VolumeEntity volumeEntity = new VolumeEntity(volume);
        String value = JsonParseUtil.toJsonObject(volumeEntity);
        return JsonParseUtil.toJsonObject(new SignalEntity(AgoraSignal.ACTION_VOLUME, value));
    }

    /**
     * Decodes only the outer SignalEntity layer produced by getVolume; the value it carries is
     * left as it arrived.
     */
    public SignalEntity parseSignal(String json) {
        return JsonParseUtil.fromJsonObject(json, SignalEntity.class);
    }

    @Override
    public void getFeedbackInfo() {
        // Both failure paths end in showError: onError passes its message and onApiException
        // passes the exception's message. The returned Disposable is handed to subscribe from
        // RxPresenter.
        Disposable disposable = mModel.getFeedbackInfo(
                new ModelCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        mView.showFeedbackInfo(data);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }
        );
        subscribe(disposable);
    }

    @Override
    public void complain(int classId, List<String> reasons) {
        // A null user info makes user.getUid() throw before any request starts; the same holds for
        // leave.
        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The reasons list travels as one JSON array string, which is the form the model's
        // complain expects.
        String jsonReasons = JsonParseUtil.toJsonArray(reasons);
        Disposable disposable = mModel.complain(user.getUid(), token, classId, jsonReasons,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity data) {
                        // Success only triggers onFeedbackSuccess; the RespMsgEntity body is not
                        // read.
                        mView.onFeedbackSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }
        );
        subscribe(disposable);
    }

    @Override
    public void leave(int classId) {
        UserEntity user = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // The model takes uid, class id and token in that order here, unlike complain, which puts
        // the token before the class id.
        Disposable disposable = mModel.leave(user.getUid(), classId, token,
                new ModelCallBack<RespMsgEntity>() {
                    @Override
                    public void onSuccess(RespMsgEntity data) {
                        mView.showHttpLeaveSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.showError(e.getMessage());
                    }
                }
        );
        subscribe(disposable);
    }
}
