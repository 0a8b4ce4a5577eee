/*
 * Target type that Gson fills from an error body's message key, read by ApiExceptionMsgUtil.
 */
package com.brilafen.mvp.http.error;

/**
 * 异常实体类
 */

public class ExceptionEntity {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
