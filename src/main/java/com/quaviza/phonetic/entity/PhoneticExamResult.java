/*
 * greenDAO entity for one finished exam result, whose answered items ExamItemConverter stores as
 * JSON text. PhoneticExamDbManager keys results on yid and catid, treats rows with sync_status 0
 * as uncommitted, and matches on time when it deletes them.
 */
package com.quaviza.phonetic.entity;

import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/***
 * 发音测试结果
 *
 */
public class PhoneticExamResult {

    public ArrayList<ExamItem> test_result;

    /***
     * 用时
     */
    public int used_time;

    public int yid;

    public int catid;

    /***
     * 分数
     */
    public int point;

    /***
     * 完成时间
     */
    public long time;

    /**
     * Rows with 0 here are the ones getUnCommitResult returns.
     */
    public int sync_status;

    public PhoneticExamResult(ArrayList<ExamItem> test_result, int used_time,
            int yid, int catid, int point, long time, int sync_status) {
        this.test_result = test_result;
        this.used_time = used_time;
        this.yid = yid;
        this.catid = catid;
        this.point = point;
        this.time = time;
        this.sync_status = sync_status;
    }

    public PhoneticExamResult() {
    }

    public ArrayList<ExamItem> getTest_result() {
        return this.test_result;
    }

    public void setTest_result(ArrayList<ExamItem> test_result) {
        this.test_result = test_result;
    }

    public int getUsed_time() {
        return this.used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getYid() {
        return this.yid;
    }

    public void setYid(int yid) {
        this.yid = yid;
    }

    public int getCatid() {
        return this.catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSync_status() {
        return this.sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    /**
     * Maps the item list to and from one text column. null maps to null in both directions, so an
     * entity without items is stored with a null column.
     */
    public static class ExamItemConverter implements PropertyConverter<ArrayList<ExamItem>,
            String> {
        /**
         * The TypeToken keeps the generic ArrayList<ExamItem> type, which a plain class literal
         * cannot express, so the JSON is read back as ExamItem objects; it is built once per
         * converter instance.
         */
        private Type type = new TypeToken<ArrayList<ExamItem>>() {
        }.getType();

        @Override
        public ArrayList<ExamItem> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ExamItem> examItems) {
            if (examItems == null) {
                return null;
            }
            return JsonFactory.toJson(examItems);
        }
    }
}
