/*
 * Stores a List<VideoSentence> as a JSON string column and rebuilds the list when reading. A null
 * value maps to null in both directions.
 */
package com.quaviza.dubbing.entity;

import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.video.entity.VideoSentence;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class VideoSentenceConverter implements PropertyConverter<List<VideoSentence>, String> {
    /**
     * The TypeToken keeps the generic element type, so parsing yields VideoSentence objects rather
     * than untyped maps.
     */
    private Type type = new TypeToken<List<VideoSentence>>() {
    }.getType();

    @Override
    public List<VideoSentence> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JsonFactory.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<VideoSentence> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonFactory.toJson(entityProperty);
        }
    }
}
