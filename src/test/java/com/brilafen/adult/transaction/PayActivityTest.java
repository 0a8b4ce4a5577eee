/*
 * Tests the pay screen for the first 1v6 package, built fresh in setUp and destroyed in tearDown.
 * WeChat payments are driven by pressing pay and waiting for the payment id the backend assigns.
 * The test then sets that payment's state on the backend and replays a WeChat answer through the
 * SDK channel into the app's entry activity. The outcome is read from the started status intent,
 * the toast, or the user's left hours. Alipay without payment is expected to go straight to the
 * waiting status.
 */
package com.brilafen.adult.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.transaction.entity.PackageEntity;
import com.brilafen.adult.transaction.ui.BuyStatusActivity;
import com.brilafen.adult.transaction.ui.PayActivity;
import com.brilafen.adult.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private UserEntity user;
    private ActivityController<PayActivity> controller;
    private PayActivity pay;

    @Before
    public void setUp() {
        Backend.server();
        user = Backend.login("小舞");
        // The package is taken from the 1v6 list and its type set to "1v6", which the screen shows
        // as "1v6 10课时".
        PackageEntity pkg = HttpApi.getStudentApi().getCoursePackages().blockingFirst().body().get_1v6().get(0);
        pkg.setType("1v6");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        controller = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("request_buy_goods_info", pkg)).setup();
        pay = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void weChatAnswerBringsTheStatusAndAPaidPaymentIsCredited() {
        assertEquals("1v6 10课时", ((TextView) pay.findViewById(R.id.tv_goods_desc)).getText().toString());
        // The payment is marked paid before WeChat answers OK, so the status is 3 and the user
        // ends with 10 left hours.
        Backend.server().markPaid(payOnce());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(3, nextStarted(pay).getIntExtra("fd_cousre_pay_status", -1));
        UserEntity now = HttpApi.getStudentApi().getUserInfo(user.getUid(), GlobalSetting.getFdUserToken()).blockingFirst().body();
        assertEquals("10", now.getLeft_class_hours());
    }

    @Test
    public void alipayUnpaidShowsWaiting() {
        pay.findViewById(R.id.ll_zfb_pay).performClick();
        // Idling after choosing Alipay lets the selection take effect before pay is pressed; with
        // nothing paid the status is 1, waiting.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_to_pay).performClick();
        Intent status = nextStarted(pay);
        assertEquals(BuyStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(1, status.getIntExtra("fd_cousre_pay_status", -1));
    }

    @Test
    public void failedAndTimedOutPaymentsShowTheirToasts() {
        // Closing the payment unpaid (false) yields the failure toast, while closing it as timed
        // out (true) yields the timeout toast; the two error codes differ too, and both payments
        // run in one activity because payOnce compares against the previous id.
        Backend.server().closePayment(payOnce(), false);
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.server().closePayment(payOnce(), true);
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        Backend.waitFor(() -> "支付超时".equals(ShadowToast.getTextOfLatestToast()));
    }

    // WeChat pay: press pay and wait for the payment the backend made
    private int payOnce() {
        // payment_id is read by reflection; waiting for it to differ from its value before the
        // click shows a new payment reply arrived, which also works when payOnce runs twice in one
        // test.
        int before = ReflectionHelpers.getField(pay, "payment_id");
        pay.findViewById(R.id.btn_to_pay).performClick();
        Backend.waitFor(() -> (int) ReflectionHelpers.getField(pay, "payment_id") != before);
        return ReflectionHelpers.getField(pay, "payment_id");
    }

    // the WeChat app answers through the SDK's message channel, starting the app's entry activity
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // The response is written into the bundle the SDK carries; the token key entry is added
        // alongside it for the entry activity to accept the message.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // send records a start of the entry activity on the application, and building that
        // activity from the recorded intent lets it handle the response before it is destroyed.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The intent is kept in a one-element array because getNextStartedActivity consumes it
        // when the condition succeeds.
        Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
