/*
 * Stores a String array in one database column by joining its elements with "|", and splits the
 * column on "|" when reading it back.
 */
package com.quaviza.activity.course.listener.entity;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringArrayConverter implements PropertyConverter<String[], String> {

    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return databaseValue.split("\\|");
        }
    }

    @Override
    public String convertToDatabaseValue(String[] entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // length is the last index; an empty array gives -1 and is stored as null, so it reads
        // back as null, not as an empty array.
        int length = entityProperty.length-1;
        if(length==-1){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Appends each element and puts a separator after all but the last, e.g. {"a","b","c"}
        // becomes "a|b|c".
        for (int i = 0; ; i++) {
            sb.append(entityProperty[i]);
            if (i == length) {
                break;
            }
            sb.append("|");
        }
        return sb.toString();
    }
}
