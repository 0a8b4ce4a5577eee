/*
 * Receives WeChat Pay results: each intent that starts or reaches this activity goes to
 * IWXAPI.handleIntent, which calls onResp. onResp turns a pay response into one of three string
 * events on FDEventBus (success, cancel or failure) and then finishes the activity.
 */
package com.brilafen.adult.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brilafen.adult.util.eventbus.FDEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把结果通知 PayActivity 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type post no event, but the activity still finishes
        // below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    FDEventBus.postEvent("fd_wx_pay_course_success");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    FDEventBus.postEvent("fd_wx_pay_course_cancle");
                    break;
                // Every error code other than OK and user cancel is reported as a failure.
                default:
                    FDEventBus.postEvent("fd_wx_pay_course_fail");
                    break;
            }
        }
        finish();
    }
}
