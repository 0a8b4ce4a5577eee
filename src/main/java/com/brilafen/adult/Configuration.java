/*
 * Reads the base server address on every call, so a later system-property change takes effect.
 */
package com.brilafen.adult;

/**
 * 服务器地址配置：取系统属性 adult.http.url，默认指向本机的后端（stubs/server 的后端替身）
 */
public class Configuration {

    public static String getHttpUrl() {
        return System.getProperty("adult.http.url", "http://localhost:8360/");
    }
}
