/*
 * Turns an ApiException into display text: its message is read as JSON with a message field, and
 * that field's value is returned when present, otherwise the raw exception message.
 */
package com.brilafen.mvp.http.error;

import com.brilafen.mvp.utils.json.JsonParseUtil;

/**
 * api 异常处理工具类
 */

public class ApiExceptionMsgUtil {

  public static String getApiExceptionMsg(ApiException apiException){
    ExceptionEntity exceptionEntity = JsonParseUtil.fromJsonObject(apiException.getMessage(),
        ExceptionEntity.class);
    // The parse yields null for an empty message or non-JSON text, and a JSON body without a
    // message key leaves the field null, so both cases fall back to the raw text.
    if (exceptionEntity == null || exceptionEntity.getMessage() == null) {
      return apiException.getMessage();
    }
    return exceptionEntity.getMessage();
  }
}
