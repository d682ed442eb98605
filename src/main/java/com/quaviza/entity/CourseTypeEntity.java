/*
 * Course type group: a title, its operation_type stored in searchtype, and a list of options whose
 * operation_value lands in level.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseTypeEntity {

    @SerializedName("title")
    public String title;
    /**
     * The field name differs from its JSON key, so only the annotation ties the two together.
     */
    @SerializedName("operation_type")
    public int searchtype;
    public List<ContentBean> content;

    public static class ContentBean {

        @SerializedName("title")
        public String title;
        @SerializedName("operation_value")
        public int level;
    }
}
