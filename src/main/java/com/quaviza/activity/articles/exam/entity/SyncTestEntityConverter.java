/*
 * Lets greenDAO store a list of SyncTestEntity as JSON text in one column through JsonFactory, and
 * turn the text back into the list; null passes through unchanged in both directions.
 */
package com.quaviza.activity.articles.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SyncTestEntityConverter implements PropertyConverter<ArrayList<SyncTestEntity>, String> {
    /**
     * TypeToken keeps the element type that erasure drops, so JsonFactory is told that the list
     * holds SyncTestEntity objects.
     */
    private Type type = new TypeToken<ArrayList<SyncTestEntity>>() {
    }.getType();

    @Override
    public ArrayList<SyncTestEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return (ArrayList<SyncTestEntity>) JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<SyncTestEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }
}
