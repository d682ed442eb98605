/*
 * Stores a list of WordEntity as one JSON text column for greenDAO and parses it back. A null
 * value stays null in both directions, so the column holds SQL NULL rather than serialized text.
 */
package com.quaviza.activity.articles.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.WordEntity;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BookWordConverter implements PropertyConverter<ArrayList<WordEntity>, String> {
    /**
     * A TypeToken keeps the generic element type, which erasure would otherwise lose, so JSON is
     * parsed back into WordEntity objects.
     */
    private Type type = new TypeToken<ArrayList<WordEntity>>() {
    }.getType();

    @Override
    public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<WordEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JsonFactory.toJson(entityProperty);
    }
}
