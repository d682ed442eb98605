/*
 * Holds one result record: article and category ids, time used, question type, score, rank, sync
 * flags and the list of per-answer entries. For Gson, log_id goes by the JSON name hid.
 * SyncTestResultDao stores it in SQLite through the all-field constructor and the setters. As a
 * Parcelable it passes between Android components: writeToParcel writes it, and the Parcel
 * constructor reads it back through CREATOR. The parcel form and the database form are built by
 * separate code, so a new field has to be added to each path on its own.
 */
package com.quaviza.activity.articles.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncTestResult implements Parcelable {
    /**
     * Primary key, boxed so that null can mean no id yet; SyncTestResultDao leaves a null id
     * unbound, so SQLite assigns one on insert.
     */
    public Long id;
    public String news_id; //文章唯一ID
    public String category_id; //分类ID
    public int used_time; //做题时间
    public int exam_type; //试题类型
    public int point; //成绩
    public long time;
    /**
     * Gson reads and writes this field under the JSON key hid rather than log_id; the database
     * column is still LOG_ID.
     */
    @SerializedName("hid")
    public String log_id;
    public int rank; // 排名
    public int isLocal; // 成绩类型
    public int isSync; // 是否已同步
    public int syn_sign;
    public int syn_share;
    public int syn_sign_gold;
    public int syn_share_gold;
    /**
     * Stored in the database as one TEXT column made by SyncTestEntityConverter, and in a parcel
     * as a typed list of SyncTestEntity.
     */
    public ArrayList<SyncTestEntity> test_result; //答案内容

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves id and every reference field null and every number 0.
     */
    public SyncTestResult() {
    }

    public Long getId() {
        return this.id;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public int getExam_type() {
        return exam_type;
    }

    public void setExam_type(int exam_type) {
        this.exam_type = exam_type;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ArrayList<SyncTestEntity> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<SyncTestEntity> test_result) {
        this.test_result = test_result;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id round-trips as null; writeLong
        // would fail on unboxing null.
        dest.writeValue(this.id);
        dest.writeString(this.news_id);
        dest.writeString(this.category_id);
        dest.writeInt(this.used_time);
        dest.writeInt(this.exam_type);
        dest.writeInt(this.point);
        dest.writeLong(this.time);
        dest.writeString(this.log_id);
        dest.writeInt(this.isLocal);
        dest.writeInt(this.isSync);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.test_result);
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getSyn_sign() {
        return syn_sign;
    }

    public void setSyn_sign(int syn_sign) {
        this.syn_sign = syn_sign;
    }

    public int getSyn_share() {
        return syn_share;
    }

    public void setSyn_share(int syn_share) {
        this.syn_share = syn_share;
    }

    public int getSyn_sign_gold() {
        return syn_sign_gold;
    }

    public void setSyn_sign_gold(int syn_sign_gold) {
        this.syn_sign_gold = syn_sign_gold;
    }

    public int getSyn_share_gold() {
        return syn_share_gold;
    }

    public void setSyn_share_gold(int syn_share_gold) {
        this.syn_share_gold = syn_share_gold;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Each read takes the next value in the order writeToParcel wrote it; one read out of step
     * shifts every later field onto the wrong value.
     */
    protected SyncTestResult(Parcel in) {
        // readValue needs a class loader to rebuild the tagged value, and it returns null for a
        // null id.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.news_id = in.readString();
        this.category_id = in.readString();
        this.used_time = in.readInt();
        this.exam_type = in.readInt();
        this.point = in.readInt();
        this.time = in.readLong();
        this.log_id = in.readString();
        this.isLocal = in.readInt();
        this.isSync = in.readInt();
        this.test_result = in.createTypedArrayList(SyncTestEntity.CREATOR);
    }

    /**
     * Parameter order follows the database column order, which SyncTestResultDao.readEntity relies
     * on when it passes cursor values by position.
     */
    public SyncTestResult(Long id, String news_id, String category_id,
            int used_time, int exam_type, int point, long time, String log_id,
            int rank, int isLocal, int isSync, int syn_sign, int syn_share,
            int syn_sign_gold, int syn_share_gold,
            ArrayList<SyncTestEntity> test_result) {
        this.id = id;
        this.news_id = news_id;
        this.category_id = category_id;
        this.used_time = used_time;
        this.exam_type = exam_type;
        this.point = point;
        this.time = time;
        this.log_id = log_id;
        this.rank = rank;
        this.isLocal = isLocal;
        this.isSync = isSync;
        this.syn_sign = syn_sign;
        this.syn_share = syn_share;
        this.syn_sign_gold = syn_sign_gold;
        this.syn_share_gold = syn_share_gold;
        // Keeps the given list itself, not a copy, so later changes to that list show through this
        // object.
        this.test_result = test_result;
    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel; newArray
     * supplies typed arrays of a given size.
     */
    public static final Creator<SyncTestResult> CREATOR = new Creator<SyncTestResult>() {
        @Override
        public SyncTestResult createFromParcel(Parcel source) {
            return new SyncTestResult(source);
        }

        @Override
        public SyncTestResult[] newArray(int size) {
            return new SyncTestResult[size];
        }
    };
}
