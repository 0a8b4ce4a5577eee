/*
 * Runs at process start, publishing the application as the global context before initializing the
 * shared toast helper with it.
 */
package com.brilafen.adult;

import android.app.Application;

import com.brilafen.mvp.utils.ToastUtil;

/**
 * 应用入口：保存全局Context，创建全局Toast
 */
public class AdultApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalSetting.mContext = this;
        ToastUtil.getInstance(this);
    }
}
