/*
 * Stores a list of WordEntity as one JSON string column through JsonFactory and reads it back with
 * a TypeToken that keeps the list's generic element type. A null value maps to null in both
 * directions.
 */
package com.quaviza.activity.speech.entity;

import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.WordEntity;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

class JiuYinCacheConverter implements PropertyConverter<ArrayList<WordEntity>, String> {
    /**
     * Built once per converter so that every read reuses the same parameterized type.
     */
    private final Type type = new TypeToken<ArrayList<WordEntity>>() {
    }.getType();

    @Override
    public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
