/*
 * Wraps one shared Gson instance to convert between JSON text and objects or lists. Both parse
 * methods return null for null or empty input and for any exception during parsing, which is
 * printed; both serialize methods return null for null input and an empty string if Gson throws.
 */
package com.brilafen.mvp.utils.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Json解析
 */
public class JsonParseUtil {
    /**
     * Shared by all four methods.
     */
    private static Gson mGson = new Gson();

    public static <T> T fromJsonObject(String data, Class<T> cls) {
        // TextUtils.isEmpty is true for both null and zero-length strings.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        T response = null;
        try {
            response = mGson.fromJson(data, cls);
        } catch (Exception e) {
            e.printStackTrace();
            response=null;
        }
        return response;
    }

    /**
     * 将实体转化为json字符串
     *
     * @return json字符串
     */
    public static <T> String toJsonObject(T object) {
        if (object == null) {
            return null;
        }
        // Stays "" if toJson throws, so a failure gives an empty string rather than null.
        String jsonData = "";
        try {
            jsonData = mGson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }

    /**
     * 将jsonString 转换成 list集合
     */
    public static <T> List<T> fromJsonArray(String jsonString, Class<T> cls) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        Reader r = new StringReader(jsonString);
        // Describes List<cls> so that Gson knows the element type; for cls = User.class the
        // elements come back as User objects rather than generic maps.
        ParameterizedType type = new ParameterizedTypeImpl(List.class, new Class[]{cls});
        List<T> list = null;
        try {
            list = mGson.fromJson(r, type);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * 将结合 ---> 转化成Json array 字符串
     */
    public static <T> String toJsonArray(List<T> jsonList) {
        if (jsonList == null) {
            return null;
        }
        String jsonData = "";
        try {
            jsonData = mGson.toJson(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }
}
