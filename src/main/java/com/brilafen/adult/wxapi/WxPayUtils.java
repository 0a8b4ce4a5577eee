/*
 * Starts a WeChat payment with parameters the server has already signed. A caller fills
 * WXPayBuilder through its chained setters, and build() wraps that builder in a WxPayUtils.
 * toWXPayNotSign then copies every builder field into a PayReq and sends it through the SDK.
 * Nothing here signs or checks the values, so each one must arrive exactly as the server produced
 * it. A setter that was never called leaves its PayReq field null.
 */
package com.brilafen.adult.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端签好的参数调起微信，结果由 WXPayEntryActivity 收到
 */
public class WxPayUtils {

    /**
     * Holds the builder itself, not a copy, so setters called on it after build() still change
     * what the next toWXPayNotSign call sends.
     */
    private final WXPayBuilder builder;

    private WxPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * 参数已由服务端签名，这里不再签名
     */
    public void toWXPayNotSign(Context context) {
        // Every call creates the API object and registers the same appId before sending, so the
        // registration and the request always agree on the app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        api.registerApp(builder.appId);
        PayReq request = new PayReq();
        request.appId = builder.appId;
        request.partnerId = builder.partnerId;
        request.prepayId = builder.prepayId;
        request.packageValue = builder.packageValue;
        request.nonceStr = builder.nonceStr;
        request.timeStamp = builder.timeStamp;
        request.sign = builder.sign;
        api.sendReq(request);
    }

    /**
     * Mutable holder with one setter per PayReq field; each setter returns this so the calls can
     * be chained before build().
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPayUtils build() {
            return new WxPayUtils(this);
        }
    }
}
