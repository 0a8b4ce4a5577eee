/*
 * Callback through which a model hands back a parsed response, a plain error message or an
 * ApiException.
 */
package com.brilafen.mvp.http.callback;

import com.brilafen.mvp.http.error.ApiException;

/**
 * Model层通用的回调接口
 */

public interface ModelCallBack<T> {

    void onSuccess(T response);

    void onError(String msg);

    void onApiException(ApiException apiException);
}
