/*
 * Saved progress through an exam for one newsId and categoryId pair. It holds the question count,
 * the current rank, the ids in progress at that rank and the full ExamDetail list. ExamCacheDao
 * writes it as one row, turning both lists into JSON text through the two nested converters. It
 * reads rows back through the all-field constructor or the setters.
 */
package com.quaviza.activity.articles.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExamCache {
    /**
     * Together with categoryId, this forms the unique index that ExamCacheDao uses to tell rows
     * apart.
     */
    String newsId;
    String categoryId;
    /**
     * 测试题总数量
     */
    public int examCount;
    /**
     * 当前做到的rank值
     */
    public int currentRank;
    /**
     * 当前rank下正在做的测试ids
     */
    public ArrayList<Integer> currentIds;
    /**
     * Persisted as JSON text through ExamDetailArrayConverter.
     */
    public ArrayList<ExamDetail> details;

    public ExamCache(String newsId, String categoryId, int examCount, int currentRank,
            ArrayList<Integer> currentIds, ArrayList<ExamDetail> details) {
        this.newsId = newsId;
        this.categoryId = categoryId;
        this.examCount = examCount;
        this.currentRank = currentRank;
        this.currentIds = currentIds;
        this.details = details;
    }

    /**
     * Leaves both lists null and both counters at zero.
     */
    public ExamCache() {
    }

    public String getNewsId() {
        return this.newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<ExamDetail> getDetails() {
        return this.details;
    }

    public void setDetails(ArrayList<ExamDetail> details) {
        this.details = details;
    }

    public int getExamCount() {
        return this.examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getCurrentRank() {
        return this.currentRank;
    }

    public void setCurrentRank(int currentRank) {
        this.currentRank = currentRank;
    }

    public ArrayList<Integer> getCurrentIds() {
        return this.currentIds;
    }

    public void setCurrentIds(ArrayList<Integer> currentIds) {
        this.currentIds = currentIds;
    }

    /**
     * Converts the details list to and from JSON text. The TypeToken keeps the ExamDetail element
     * type for parsing, and null passes through unchanged.
     */
    public static class ExamDetailArrayConverter implements PropertyConverter<ArrayList<ExamDetail>, String> {
        private Type type = new TypeToken<ArrayList<ExamDetail>>() {
        }.getType();

        @Override
        public ArrayList<ExamDetail> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ExamDetail> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }

    /**
     * Same JSON round trip for the currentIds list; a null list maps to a null column and back.
     */
    public static class IntegerConverter implements PropertyConverter<ArrayList<Integer>, String> {
        private Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        @Override
        public ArrayList<Integer> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Integer> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }
}
