/*
 * Creates a Retrofit service for baseUrl on the supplied OkHttp client, with Gson conversion and
 * RxJava2 return types; each call builds a new Retrofit.
 */
package com.brilafen.mvp.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit服务创建
 */
public class RetrofitHelper {

    public static <T> T createService(Class<T> service, String baseUrl, OkHttpClient client) {
        // Retrofit rejects a baseUrl whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
