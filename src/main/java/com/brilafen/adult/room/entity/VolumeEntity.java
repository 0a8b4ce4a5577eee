/*
 * Holds a volume level fixed at construction, with no accessor.
 */
package com.brilafen.adult.room.entity;

public class VolumeEntity {

    private int volume;

    public VolumeEntity(int volume) {
        this.volume = volume;
    }
}
