/*
 * Stores a list of strings in one database column as JSON text through JsonFactory, and parses the
 * text back into a list when reading.
 */
package com.quaviza.activity.course.listener.entity;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringToListString implements PropertyConverter<List<String>, String> {
    private Type type;

    public StringToListString() {
        // The anonymous TypeToken subclass keeps the full type ArrayList<String>, which a plain
        // class literal would lose to erasure.
        this.type = new TypeToken<ArrayList<String>>() {
        }.getType();
    }


    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // An empty column reads as null, the same as a null column.
        if (databaseValue == null||TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
