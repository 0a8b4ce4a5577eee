/*
 * Read-only login response pairing a token string with a nested UserEntity.
 */
package com.brilafen.adult.profile.entity;

public class RespLoginEntity {

    private String token;
    private UserEntity user;

    public String getToken() {
        return token;
    }

    public UserEntity getUser() {
        return user;
    }
}
