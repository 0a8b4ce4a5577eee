/*
 * Parcelable holder for one live class session: a numeric class id plus app id, channel name, live
 * token and signal token strings. Getters and setters expose each field. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must change together.
 */
package com.brilafen.adult.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEntity implements Parcelable {
    /**
     * class_id : 1
     * app_id : YOUR_APP_ID
     * channel_name : 88888888
     * live_token : YOUR_LIVE_TOKEN
     * signal_token : YOUR_SIGNAL_TOKEN
     */

    private int class_id;
    private String app_id;
    private String channel_name;
    private String live_token;
    private String signal_token;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getLive_token() {
        return live_token;
    }

    public void setLive_token(String live_token) {
        this.live_token = live_token;
    }

    public String getSignal_token() {
        return signal_token;
    }

    public void setSignal_token(String signal_token) {
        this.signal_token = signal_token;
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first, then the four strings; the Parcel constructor depends on
        // exactly this sequence.
        dest.writeInt(this.class_id);
        dest.writeString(this.app_id);
        dest.writeString(this.channel_name);
        dest.writeString(this.live_token);
        dest.writeString(this.signal_token);
    }

    public LiveEntity() {
    }

    /**
     * Mirrors writeToParcel field by field; changing the order of either would put values into the
     * wrong fields.
     */
    protected LiveEntity(Parcel in) {
        this.class_id = in.readInt();
        this.app_id = in.readString();
        this.channel_name = in.readString();
        this.live_token = in.readString();
        this.signal_token = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<LiveEntity> CREATOR = new Parcelable.Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel source) {
            return new LiveEntity(source);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };
}
