/*
 * Stores a list of TrainingEntity.TableQuestionBean in one database column as JSON text through
 * JsonFactory, and parses it back when reading.
 */
package com.quaviza.activity.course.listener.entity;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringToTableQuestionConverter implements PropertyConverter<ArrayList<TrainingEntity.TableQuestionBean>, String> {
    private Type type;

    public StringToTableQuestionConverter() {
        // The TypeToken keeps the generic element type, so the parsed list holds TableQuestionBean
        // objects rather than untyped maps.
        this.type = new TypeToken<ArrayList<TrainingEntity.TableQuestionBean>>() {
        }.getType();
    }


    @Override
    public ArrayList<TrainingEntity.TableQuestionBean> convertToEntityProperty(String databaseValue) {
        // Null and empty columns both read as null; writing a null list stores null.
        if (databaseValue == null||TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<TrainingEntity.TableQuestionBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
