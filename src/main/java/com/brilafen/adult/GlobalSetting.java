/*
 * Keeps the signed-in user, login token, customer phone, push values and the chosen category,
 * series, grade and group in one private SharedPreferences file, so they survive a restart. Every
 * accessor goes through prefs(), which dereferences the static mContext, so that field has to be
 * set first. Plain strings are stored as they are. Entity objects go through putEntity/getEntity,
 * which write them as JSON text via JsonParseUtil and parse that text back into the requested
 * class.
 */
package com.brilafen.adult;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.utils.json.JsonParseUtil;

/**
 * 全局设置：用户、token等保存在SharedPreferences中，重启后仍在
 */
public class GlobalSetting {
    /**
     * Must be assigned before any getter or setter here runs, since prefs() and
     * CalendarUtil.getNextWeekDay read it without a check.
     */
    public static Context mContext;

    private static final String PREFS = "fd_global_setting";
    private static final String KEY_USER = "fd_user_info";
    private static final String KEY_TOKEN = "fd_user_token";
    private static final String KEY_CUSTOMER_PHONE = "fd_customer_phone";
    private static final String KEY_PUSH_TOKEN = "fd_push_token";
    private static final String KEY_PUSH_ACCOUNT = "fd_push_bind_account";
    private static final String KEY_CATEGORY = "fd_dance_category";
    private static final String KEY_SERIES = "fd_dance_series";
    private static final String KEY_GRADE = "fd_grade";
    private static final String KEY_GROUP = "fd_group";

    private static SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background. A
        // null value removes the key, so saveToken(null) makes getFdUserToken return null again.
        prefs().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        // A missing key gives null, and getEntity passes that null on to JsonParseUtil unchanged.
        return prefs().getString(key, null);
    }

    private static void putEntity(String key, Object entity) {
        put(key, JsonParseUtil.toJsonObject(entity));
    }

    private static <T> T getEntity(String key, Class<T> cls) {
        return JsonParseUtil.fromJsonObject(get(key), cls);
    }

    public static boolean isUserLogin() {
        // Both parts are required: a token without a user, or a user without a token, counts as
        // logged out.
        return !TextUtils.isEmpty(getFdUserToken()) && getUserInfo() != null;
    }

    public static UserEntity getUserInfo() {
        return getEntity(KEY_USER, UserEntity.class);
    }

    public static void setUserInfo(UserEntity userInfo) {
        putEntity(KEY_USER, userInfo);
    }

    public static String getFdUserToken() {
        return get(KEY_TOKEN);
    }

    public static void saveToken(String token) {
        put(KEY_TOKEN, token);
    }

    public static String getCustomerPhone() {
        // Unlike the other getters, this one gives an empty string rather than null when nothing
        // was saved.
        return prefs().getString(KEY_CUSTOMER_PHONE, "");
    }

    public static void setCustomerPhone(String phone) {
        put(KEY_CUSTOMER_PHONE, phone);
    }

    public static void setPushToken(String token) {
        put(KEY_PUSH_TOKEN, token);
    }

    public static void setFdPushBindAccount(String account) {
        put(KEY_PUSH_ACCOUNT, account);
    }

    public static CategoryEntity getFdDanceCategory() {
        return getEntity(KEY_CATEGORY, CategoryEntity.class);
    }

    public static void setFdDanceCategory(CategoryEntity category) {
        putEntity(KEY_CATEGORY, category);
    }

    public static SeriesEntity getFdDanceSeries() {
        return getEntity(KEY_SERIES, SeriesEntity.class);
    }

    public static void setFdDanceSeries(SeriesEntity series) {
        putEntity(KEY_SERIES, series);
    }

    public static GradeEntity getFDGrade() {
        return getEntity(KEY_GRADE, GradeEntity.class);
    }

    public static void setFDGrade(GradeEntity grade) {
        putEntity(KEY_GRADE, grade);
    }

    public static GroupEntity getFDGroup() {
        return getEntity(KEY_GROUP, GroupEntity.class);
    }

    public static void setFDGroup(GroupEntity group) {
        putEntity(KEY_GROUP, group);
    }
}
