/*
 * Carries a failed response's HTTP status code, with the error body kept as the exception message.
 */
package com.brilafen.mvp.http.error;

/**
 * 接口返回非2xx时的异常，message为原始的错误响应体(JSON)
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String body) {
        super(body);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
