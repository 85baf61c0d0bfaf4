package com.alibaba.fastjson;

import com.alibaba.fastjson.serializer.JSONSerializable;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class c
        implements JSONSerializable {
    public final List b = new ArrayList();
    public String a;
    public static String c = "/**/";

    public c(String functionName) {
        this.a = functionName;
    }

    public void b(Object value) {
        this.b.add(value);
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    @Override
    public void write(JSONSerializer serializer, Object fieldName, Type fieldType, int features) {
        SerializeWriter out = serializer.out;
        if ((0 != (features & SerializerFeature.BrowserSecure.mask)) || out.isEnabled(SerializerFeature.BrowserSecure.mask))
            out.write(c);
        out.write(this.a);
        out.write('(');
        for (int i = 0; i < this.b.size(); i++) {
            if (i != 0) {
                out.write(',');
            }
            Object value = this.b.get(i);
            serializer.write(value);
        }
        out.write(')');
    }
}
