/*
 * Stores a list of TrainingEntity in one database column as JSON text through JsonFactory, and
 * parses it back when reading.
 */
package com.quaviza.activity.course.listener.entity;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TrainingArrayConverter implements PropertyConverter<ArrayList<TrainingEntity>, String> {
    private Type type;

    public TrainingArrayConverter() {
        this.type = new TypeToken<ArrayList<TrainingEntity>>() {
        }.getType();
    }


    @Override
    public ArrayList<TrainingEntity> convertToEntityProperty(String databaseValue) {
        // Only null counts as missing here; an empty string is passed on to JsonFactory, unlike
        // the other JSON converters in this package.
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
