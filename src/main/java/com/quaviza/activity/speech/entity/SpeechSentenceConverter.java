/*
 * Converts between a SpeechSentence list and the JSON text stored in the SENTENCES column, passing
 * null through unchanged in both directions.
 */
package com.quaviza.activity.speech.entity;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

class SpeechSentenceConverter implements PropertyConverter<ArrayList<SpeechSentence>, String> {
    private final Type type;

    SpeechSentenceConverter() {
        // The TypeToken keeps the generic element type, so the JSON is rebuilt as SpeechSentence
        // objects; it is computed once per converter.
        this.type = new TypeToken<ArrayList<SpeechSentence>>() {
        }.getType();
    }

    @Override
    public ArrayList<SpeechSentence> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return JsonFactory.fromJson(databaseValue, type);
        }
    }

    @Override
    public String convertToDatabaseValue(ArrayList<SpeechSentence> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }

}
