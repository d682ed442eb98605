/*
 * Converts a list of WordEntity objects to and from a JSON string, so the list fits in one text
 * column; null maps to null in both directions.
 */
package com.quaviza.word.record;

import com.google.gson.reflect.TypeToken;
import com.quaviza.entity.WordEntity;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WordEntityConverter implements PropertyConverter<ArrayList<WordEntity>, String> {
    /**
     * Captures the generic list type, which a class literal cannot express, so parsing yields
     * WordEntity elements.
     */
    private final Type type = new TypeToken<ArrayList<WordEntity>>(){}.getType();

    @Override
    public ArrayList<WordEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return (ArrayList<WordEntity>) JsonFactory.fromJson(databaseValue,type);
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
