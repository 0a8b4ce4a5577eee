/*
 * OkHttp interceptor that adds shared parameters to each request it handles. Query parameters go
 * onto the URL of any request, and form parameters are appended after the request's own fields,
 * but only when the body is a FormBody. The nested Builder writes straight into one interceptor's
 * maps, and intercept only reads them.
 */
package com.brilafen.mvp.http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器：公共参数追加在接口自身参数之后（表单体和URL查询参数）
 */
public class PublicParamsInterceptor implements Interceptor {
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, String> mQueryParams = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : mQueryParams.entrySet()) {
            // addQueryParameter appends, so a key the request already has appears twice; a null
            // value adds the bare key.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder builder = request.newBuilder().url(urlBuilder.build());
        // Multipart or other body types, and bodyless requests, keep their body unchanged and get
        // only the query parameters.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                // Existing fields are copied in encoded form so they are not encoded twice; the
                // shared ones below are added raw and encoded by the builder.
                bodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                // Null values are left out of the form body.
                if (entry.getValue() != null) {
                    bodyBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            builder.method(request.method(), bodyBuilder.build());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        /**
         * build returns this same instance every time, so parameters added after build still
         * change it.
         */
        private final PublicParamsInterceptor mInterceptor = new PublicParamsInterceptor();

        public Builder addParam(String key, String value) {
            mInterceptor.mParams.put(key, value);
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            mInterceptor.mQueryParams.put(key, value);
            return this;
        }

        public PublicParamsInterceptor build() {
            return mInterceptor;
        }
    }
}
