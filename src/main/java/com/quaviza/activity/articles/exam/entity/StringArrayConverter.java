/*
 * Stores a String array as one text column by joining its elements with "|", and splits the text
 * on "|" when reading. Null stays null both ways, and an empty array is also written as null.
 */
package com.quaviza.activity.articles.exam.entity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringArrayConverter implements PropertyConverter<String[], String> {

    public StringArrayConverter() {
    }

    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The pipe is escaped because split takes a regex. Trailing empty strings are dropped, so
        // "a|b|" reads back as ["a","b"]. An element that contains "|" comes back as two elements.
        return databaseValue.split("\\|");
    }

    @Override
    public String convertToDatabaseValue(String[] entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int end = entityProperty.length - 1;
        // With zero elements end is -1, so the array is stored as null and reads back as null, not
        // as an empty array.
        if (end == -1) {
            return null;
        }
        // The separator goes only between elements: ["a","b","c"] gives "a|b|c". A null element is
        // appended as the text "null".
        for (int i = 0; ; i++) {
            builder.append(entityProperty[i]);
            if (i == end) {
                break;
            } else {
                builder.append("|");
            }
        }
        return builder.toString();
    }
}
