package com.alibaba.fastjson;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class h_2<T> {

    public static ConcurrentMap<Type, Type> b = new ConcurrentHashMap<Type, Type>(16, 0.75f, 1);

    public static final Type  c            = new h_2<Object>() {
                                             }.a();

    public final Type a;

    public h_2(){
        Type superClass = getClass().getGenericSuperclass();

        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];

        Type cachedType = b.get(type);
        if (cachedType == null) {
            b.putIfAbsent(type, type);
            cachedType = b.get(type);
        }

        this.a = cachedType;
    }

    public static Type b(ParameterizedTypeImpl type) {
        Type cachedType = b.get(type);
        if (cachedType == null) {
            b.putIfAbsent(type, type);
            cachedType = b.get(type);
        }

        return cachedType;
    }

    public Type a() {
        return a;
    }
}
