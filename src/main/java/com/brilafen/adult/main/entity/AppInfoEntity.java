/*
 * Holds the app's update-check data as a plain mutable bean: every field starts at its Java
 * default (null or false) until a setter runs, and each getter returns the stored value with no
 * validation.
 */
package com.brilafen.adult.main.entity;

public class AppInfoEntity {

    private String last_version;// 服务器AppApK版本号
    private boolean need_notify_update;// 项目当前版本是否需更新
    /**
     * Stored on its own; nothing here links it to need_notify_update, so the two flags can hold
     * any combination.
     */
    private boolean force_update;// 是否强制更新
    private String update_text;// 更新内容

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public boolean isNeed_notify_update() {
        return need_notify_update;
    }

    public void setNeed_notify_update(boolean need_notify_update) {
        this.need_notify_update = need_notify_update;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

}
