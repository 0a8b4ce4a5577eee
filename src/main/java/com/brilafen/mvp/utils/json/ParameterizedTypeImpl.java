/*
 * Minimal ParameterizedType built from a raw class and type arguments, for example List and
 * {Foo.class} for List<Foo>, so Gson can be given a generic type at runtime; it has no owner type.
 */
package com.brilafen.mvp.utils.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson解析泛型集合用的ParameterizedType
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
