/*
 * Lazily builds one shared OkHttpClient and the Retrofit StudentApi service on first access,
 * through a holder class. Each request passes through an application interceptor that adds the app
 * version, device id, os, type and channel. A network interceptor then logs it at body level to
 * LogConfig.net. GlobalSetting.mContext must be set before the first getInstance or getStudentApi
 * call, because the constructor reads it.
 */
package com.brilafen.adult.net;

import com.brilafen.adult.Configuration;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.net.api.StudentApi;
import com.brilafen.mvp.LogConfig;
import com.brilafen.mvp.http.PublicParamsInterceptor;
import com.brilafen.mvp.http.RetrofitHelper;
import com.brilafen.mvp.utils.SystemUtil;
import com.meituan.android.walle.WalleChannelReader;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络连接请求总接口类
 */
public class HttpApi {

    /**
     * Static, yet written only by the constructor, so it stays null until the holder class is
     * initialised.
     */
    private static StudentApi studentApi;
    private static OkHttpClient mOkHttpClient;

    public static HttpApi getInstance() {
        return HttpApiHolder.HTTP_API_INSTANCE;
    }

    public static StudentApi getStudentApi() {
        // Touching the holder runs the constructor on the first call, so studentApi is set before
        // it is returned.
        getInstance();
        return studentApi;
    }

    private HttpApi() {
        // Each value is passed to both addParam and addQueryParam. The channel comes from the
        // APK's Walle data, or "qulianwu" when it has none.
        PublicParamsInterceptor interceptor = new PublicParamsInterceptor.Builder()
                .addParam("version", SystemUtil.getAppVersion(GlobalSetting.mContext))
                .addParam("device_id", SystemUtil.getDeviceId(GlobalSetting.mContext))
                .addParam("os", "android")
                .addParam("type", "2")
                .addParam("channel", WalleChannelReader.getChannel(GlobalSetting.mContext, "qulianwu"))
                .addQueryParam("device_id", SystemUtil.getDeviceId(GlobalSetting.mContext))
                .addQueryParam("version", SystemUtil.getAppVersion(GlobalSetting.mContext))
                .addQueryParam("os", "android")
                .addQueryParam("channel", WalleChannelReader.getChannel(GlobalSetting.mContext, "qulianwu"))
                .addQueryParam("type", "2")
                .build();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // OkHttp runs application interceptors before network ones, so the logger sees requests
        // that already carry the public params.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        // The base URL is read once here, so a later change to Configuration does not reach this
        // service.
        studentApi = RetrofitHelper.createService(StudentApi.class, Configuration.getHttpUrl(), mOkHttpClient);
    }

    private static class HttpApiHolder {
        /**
         * The JVM initialises this class only on first use, and does so thread-safely, so HttpApi
         * is built once.
         */
        private static final HttpApi HTTP_API_INSTANCE = new HttpApi();
    }

    /**
     * 返回系统默认的 X509TrustManager，获取失败时返回 null。
     */
    private static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //这里传空表示使用系统默认的密钥库。
            tmf.init((KeyStore) null);
            TrustManager[] tm = tmf.getTrustManagers();
            //这里只是简单的拿第一个X509TrustManager。
            for (TrustManager t : tm) {
                // Returns the first X509TrustManager found. It returns null if there is none, or
                // if the factory call above threw.
                if (t instanceof X509TrustManager) {
                    return (X509TrustManager) t;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            // Each log line from the interceptor goes to LogConfig.net.
            LogConfig.net(message);
        }
    }

}
