/*
 * Plain holder of role, uid and channel; reset clears only the channel.
 */
package com.brilafen.adult.room.model;

public class EngineConfig {
    public int mClientRole;
    public int mUid;
    public String mChannel;

    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }
}
