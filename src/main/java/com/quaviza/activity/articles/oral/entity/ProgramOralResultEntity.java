/*
 * Holds one oral-practice test result for a category and news pair. It carries the score, time
 * used, sign and share flags and rewards, a sync flag, and the list of per-sentence results. JSON
 * field names come from the SerializedName annotations. For storage, SentenceConverter turns the
 * sentence list into a JSON string and back. For Android Parcel transport, writeToParcel and the
 * Parcel constructor write and read the fields in one fixed order.
 */
package com.quaviza.activity.articles.oral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ProgramOralResultEntity implements Parcelable {

    @SerializedName("category_id")
    public String category_id;

    @SerializedName("news_id")
    public String news_id;

    @Expose
    @SerializedName("used_time")
    public int usedTime;

    @Expose
    @SerializedName("point")
    public int point;

    @Expose
    @SerializedName("hid")
    public String hid;

    @SerializedName("time")
    public long time;

    public String log_id;//口语测评id

    public int kouyu_sign;//单句评测签名

    public int kouyu_share;//单句评测分享成功

    public int kouyu_sign_gold;//单句评测打卡奖励金币

    public int kouyu_share_gold;//单句评测分享奖励金币

    /**
     * 是否已同步 0 未同步 1 同步
     */
    public int sync_status;

    /**
     * OralProgramDaoManager's getUnCommitList picks up only records whose test_result column is
     * not null.
     */
    @Expose
    @SerializedName("test_result")
    public ArrayList<ProgramOralSentence> test_result;

    public ProgramOralResultEntity(String category_id, String news_id, int usedTime, int point, String hid, long time, String log_id, int kouyu_sign, int kouyu_share, int kouyu_sign_gold, int kouyu_share_gold, int sync_status, ArrayList<ProgramOralSentence> test_result) {
        this.category_id = category_id;
        this.news_id = news_id;
        this.usedTime = usedTime;
        this.point = point;
        this.hid = hid;
        this.time = time;
        this.log_id = log_id;
        this.kouyu_sign = kouyu_sign;
        this.kouyu_share = kouyu_share;
        this.kouyu_sign_gold = kouyu_sign_gold;
        this.kouyu_share_gold = kouyu_share_gold;
        this.sync_status = sync_status;
        this.test_result = test_result;
    }

    public ProgramOralResultEntity() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public ArrayList<ProgramOralSentence> getTest_result() {
        return test_result;
    }

    public void setTest_result(ArrayList<ProgramOralSentence> test_result) {
        this.test_result = test_result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.news_id);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.point);
        dest.writeString(this.hid);
        dest.writeLong(this.time);
        dest.writeString(this.log_id);
        dest.writeInt(this.kouyu_sign);
        dest.writeInt(this.kouyu_share);
        dest.writeInt(this.kouyu_sign_gold);
        dest.writeInt(this.kouyu_share_gold);
        dest.writeInt(this.sync_status);
        // writeTypedList records a null list as length -1, which createTypedArrayList reads back
        // as null, so a record without sentence results keeps its null on the round trip.
        dest.writeTypedList(this.test_result);
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public int getKouyu_sign() {
        return kouyu_sign;
    }

    public void setKouyu_sign(int kouyu_sign) {
        this.kouyu_sign = kouyu_sign;
    }

    public int getKouyu_share() {
        return kouyu_share;
    }

    public void setKouyu_share(int kouyu_share) {
        this.kouyu_share = kouyu_share;
    }

    public int getKouyu_sign_gold() {
        return kouyu_sign_gold;
    }

    public void setKouyu_sign_gold(int kouyu_sign_gold) {
        this.kouyu_sign_gold = kouyu_sign_gold;
    }

    public int getKouyu_share_gold() {
        return kouyu_share_gold;
    }

    public void setKouyu_share_gold(int kouyu_share_gold) {
        this.kouyu_share_gold = kouyu_share_gold;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, ending with the sentence
     * list rebuilt through ProgramOralSentence.CREATOR.
     */
    protected ProgramOralResultEntity(Parcel in) {
        this.category_id = in.readString();
        this.news_id = in.readString();
        this.usedTime = in.readInt();
        this.point = in.readInt();
        this.hid = in.readString();
        this.time = in.readLong();
        this.log_id = in.readString();
        this.kouyu_sign = in.readInt();
        this.kouyu_share = in.readInt();
        this.kouyu_sign_gold = in.readInt();
        this.kouyu_share_gold = in.readInt();
        this.sync_status = in.readInt();
        this.test_result = in.createTypedArrayList(ProgramOralSentence.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates a typed array.
     */
    public static final Creator<ProgramOralResultEntity> CREATOR = new Creator<ProgramOralResultEntity>() {
        @Override
        public ProgramOralResultEntity createFromParcel(Parcel source) {
            return new ProgramOralResultEntity(source);
        }

        @Override
        public ProgramOralResultEntity[] newArray(int size) {
            return new ProgramOralResultEntity[size];
        }
    };

    /**
     * Turns the sentence list into a single JSON string column and back. The TypeToken keeps the
     * generic element type, so parsing returns ProgramOralSentence elements instead of a raw list.
     */
    public static class SentenceConverter implements PropertyConverter<ArrayList<ProgramOralSentence>, String> {
        private Type type = new TypeToken<ArrayList<ProgramOralSentence>>() {
        }.getType();

        @Override
        public ArrayList<ProgramOralSentence> convertToEntityProperty(String databaseValue) {
            // A NULL column gives a null list, and a null list gives a NULL column, so a missing
            // result list stays missing in both directions.
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ProgramOralSentence> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }
}
