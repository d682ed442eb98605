/*
 * Converts a JSON integer into display text for Gson: zero or less, or an IOException, gives null;
 * 10000 and up is shown in units of 万 by integer division, e.g. 25000 becomes 2万.
 */
package com.quaviza.activity.boutique.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.MessageFormat;

public class JsonNumberAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) {

    }

    @Override
    public String read(JsonReader in) {
        try {
            int i = in.nextInt();
            if (i <= 0) {
                return null;
            }
            if (i >= 10000) {
                return MessageFormat.format("{0}万", i / 10000);
            }
            return String.valueOf(i);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
