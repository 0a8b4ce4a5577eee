package com.brilafen.adult.room.model;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 定义一下状态   可获取那些状态
 */
public interface AGEventHandler {
    /**
     * 发生错误时调用
     *
     * @param err 错误码
     */
    void onError(int err);

    /**
     * 本地用户率先加入通道成功时调用
     *
     * @param channel Channel name
     * @param uid     User id
     * @param elapsed 开启鉴权到成功加入通道的时间（毫秒）
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /**
     * 本地用户离开通道后调用
     *
     * @param stats 通话统计
     */
    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    /**
     * 远端用户加入当前通话时调用
     *
     * @param uid     远端用户 id
     * @param elapsed 远端用户从调用 {@link io.agora.rtc.IRtcEngine#joinChannel(String, String, String, int) joinChannel}加入通道到加入成功所需要的时间（毫秒）
     */
    void onUserJoined(int uid, int elapsed);

    /**
     * 远端用户下线时的回调
     *
     * @param uid    远端用户 id
     * @param reason 远端用户离开的原因
     */
    void onUserOffline(int uid, int reason);

    /**
     *当 SDK 与服务器的连接丢失，并无法进行自动重连时调用。
     */
    void onConnectionLost();

    /**
     * 远端视频第一帧解码完成时调用
     *
     * @param uid 用户 ID， 指定是哪个用户的视频帧信息
     * @param w   视频流宽
     * @param h   视频流高度
     * @param elapsed 从本地用户调用 {@link io.agora.rtc.IRtcEngine#joinChannel(String, String, String, int) joinChannel} 到发生此事件经历的延迟(ms)
     */
    void onFirstRemoteVideoDecoded(int uid, int w, int h, int elapsed);

    void onConnectionInterrupted();
}
