/*
 * Lets a parser be given a generic type built at run time: rawType ResponseBean.class with
 * typeArguments {String.class} stands for ResponseBean<String>.
 */
package com.obraren.tool.network.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 运行时拼出的泛型类型，如 ResponseBean&lt;T&gt;，供 Json 解析使用
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> rawType;
    private final Type[] typeArguments;

    public ParameterizedTypeImpl(Class<?> rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns the stored array itself, not a copy.
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // A null owner marks a top-level, not nested, type.
        return null;
    }
}
