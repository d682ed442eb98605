/*
 * Lets Gson convert Integer time fields to and from JSON strings through ArticleManager. Writing
 * emits strTime's text, or JSON null for null. Reading maps JSON null and any parse failure to 0,
 * so a null that is written out comes back as 0.
 */
package com.quaviza.activity.video.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.quaviza.manager.ArticleManager;

import java.io.IOException;

/**
 * 时间序列化&反序列化适配器
 */
public class TimeAdapter extends TypeAdapter<Integer> {
    /**
     * 序列化
     */
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(ArticleManager.strTime(value));
    }

    /**
     * 反序列化
     */
    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        //获取Json 的时间原始字段
        String content = in.nextString();
        try {
            // Any exception thrown by TimeStr yields 0 instead of failing the whole parse.
            return ArticleManager.TimeStr(content);
        } catch (Exception e) {
            return 0;
        }

    }


}
