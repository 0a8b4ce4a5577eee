/*
 * Ends the user's session in a class on another device, in two steps. quitRoom asks the server for
 * quit parameters for a class and hands them to the view. The view then passes the QuitEntity to
 * sendOtherDeviceQuit, which logs into Agora signaling with those parameters and sends a logout
 * signal to the user's own account. The callback installed before login drives the rest: login
 * success triggers the send, and send success, send failure or a general error each clear the
 * callback, log out of signaling and report to the view.
 */
package com.brilafen.adult.room.presenter;

import android.content.Context;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.room.entity.QuitEntity;
import com.brilafen.adult.room.entity.SignalEntity;
import com.brilafen.adult.room.model.AgoraSignal;
import com.brilafen.adult.room.model.EnterStatusModel;
import com.brilafen.adult.room.presenter.contact.EnterStatusContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ApiExceptionMsgUtil;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import io.agora.IAgoraAPI;

public class EnterStatusPresenter extends RxPresenter<EnterStatusContact.IView, EnterStatusModel>
        implements EnterStatusContact.IPresenter {

    public EnterStatusPresenter() {
        mModel = new EnterStatusModel();
    }

    /**
     * 后台退出另一台设备的课堂，拿到发信令用的参数
     */
    @Override
    public void quitRoom(int classId) {
        // getUserInfo must return a stored user here, since getUid is read from its result
        // directly.
        String uid = GlobalSetting.getUserInfo().getUid();
        subscribe(mModel.getQuitParams(uid, GlobalSetting.getFdUserToken(), classId, new ModelCallBack<QuitEntity>() {
            @Override
            public void onSuccess(QuitEntity data) {
                mView.getQuitParamSuccess(data);
            }

            @Override
            public void onError(String msg) {
                mView.getQuitParamError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.getQuitParamError(ApiExceptionMsgUtil.getApiExceptionMsg(e));
            }
        }));
    }

    /**
     * 以退出参数登录信令，给另一台设备上的自己（账号为 uid）发 logout 信令
     */
    public void sendOtherDeviceQuit(Context context, QuitEntity quitEntity) {
        // The stored uid must be numeric text, or parseInt throws NumberFormatException. It is
        // final so the callback below can use it as both account and id.
        final int uid = Integer.parseInt(GlobalSetting.getUserInfo().getUid());
        // Signaling is initialised with the app id from the quit parameters before the callback is
        // set and login starts.
        AgoraSignal.initAgoraSignal(context, quitEntity.getApp_id());
        // The callback is set before login, so the login outcome is delivered to it.
        AgoraSignal.setCallback(new IAgoraAPI.ICallBack() {
            @Override
            public void onLoginSuccess(int i, int fd) {
                // The payload is a SignalEntity with the logout action and an empty second value,
                // serialized to JSON.
                String logout = JsonParseUtil.toJsonObject(new SignalEntity(AgoraSignal.ACTION_LOGOUT, ""));
                AgoraSignal.sendSingleMsg(String.valueOf(uid), uid, logout, null);
            }

            @Override
            public void onLoginFailed(int ecode) {
                // The error code is appended to the message passed to the view.
                mView.sendSingleMsgError("信令登录失败:" + ecode);
            }

            @Override
            public void onMessageSendSuccess(String messageID) {
                // Drops the callback and logs out of signaling, which closes the session once the
                // message has gone, and then reports the message id.
                AgoraSignal.setCallback(null);
                AgoraSignal.logout();
                mView.sendSingleMsgSuccess(messageID);
            }

            @Override
            public void onMessageSendError(String messageID, int ecode) {
                // A send failure tears the session down the same way, but reports the error code
                // instead.
                AgoraSignal.setCallback(null);
                AgoraSignal.logout();
                mView.sendSingleMsgError("信令发送失败:" + ecode);
            }

            @Override
            public void onError(String name, int ecode, String desc) {
                // A general signaling error also tears the session down; the view gets the name,
                // code and description joined by colons.
                AgoraSignal.setCallback(null);
                AgoraSignal.logout();
                mView.sendSingleMsgError(name + ":" + ecode + ":" + desc);
            }

            // The remaining callbacks exist only because IAgoraAPI.ICallBack declares them; this
            // flow reacts to login, send and error events alone.
            @Override public void onReconnecting(int nretry) { }
            @Override public void onReconnected(int fd) { }
            @Override public void onLogout(int ecode) { }
            @Override public void onChannelJoined(String channelID) { }
            @Override public void onChannelJoinFailed(String channelID, int ecode) { }
            @Override public void onChannelLeaved(String channelID, int ecode) { }
            @Override public void onChannelUserJoined(String account, int uid) { }
            @Override public void onChannelUserLeaved(String account, int uid) { }
            @Override public void onChannelUserList(String[] accounts, int[] uids) { }
            @Override public void onChannelQueryUserNumResult(String channelID, int ecode, int num) { }
            @Override public void onChannelQueryUserIsIn(String channelID, String account, int isIn) { }
            @Override public void onChannelAttrUpdated(String channelID, String name, String value, String type) { }
            @Override public void onInviteReceived(String channelID, String account, int uid, String extra) { }
            @Override public void onInviteReceivedByPeer(String channelID, String account, int uid) { }
            @Override public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) { }
            @Override public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) { }
            @Override public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) { }
            @Override public void onInviteEndByPeer(String channelID, String account, int uid, String extra) { }
            @Override public void onInviteEndByMyself(String channelID, String account, int uid) { }
            @Override public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) { }
            @Override public void onMessageSendProgress(String account, String messageID, String type, String info) { }
            @Override public void onMessageAppReceived(String msg) { }
            @Override public void onMessageInstantReceive(String account, int uid, String msg) { }
            @Override public void onMessageChannelReceive(String channelID, String account, int uid, String msg) { }
            @Override public void onLog(String txt) { }
            @Override public void onInvokeRet(String callID, String err, String resp) { }
            @Override public void onMsg(String from, String t, String msg) { }
            @Override public void onUserAttrResult(String account, String name, String value) { }
            @Override public void onUserAttrAllResult(String account, String value) { }
            @Override public void onQueryUserStatusResult(String name, String status) { }
            @Override public void onDbg(String a, byte[] b) { }
            @Override public void onBCCall_result(String reason, String json_ret, String callID) { }
        });
        // Logs in with the account and signal token from the quit parameters and with this
        // device's id; the outcome arrives through the callback set above.
        AgoraSignal.login(quitEntity.getApp_id(), quitEntity.getAccount(), quitEntity.getSignal_token(), 0,
                SystemUtil.getDeviceId(context), 5, 5);
    }
}
