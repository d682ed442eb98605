/*
 * Bundles ten result values (ids, points, sentence and word tallies, accuracy and elapsed time)
 * and lets Android pass them between components as a Parcelable. The full constructor sets every
 * field. The Parcel constructor and writeToParcel mirror each other field by field, and CREATOR is
 * how the framework rebuilds an instance.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FightCommitBean implements Parcelable {
    public String news_id;
    public String catid;
    public int point;
    public int sent_count;
    public int sent_complete;
    public int words_true;
    public int words_false;
    public int words_count;
    public float accuracy;
    public long used_time;




    public FightCommitBean(String news_id, String catid, int point, int sent_count, int sent_complete, int words_true, int words_false, int words_count, float accuracy, long used_time) {
        this.news_id = news_id;
        this.catid = catid;
        this.point = point;
        this.sent_count = sent_count;
        this.sent_complete = sent_complete;
        this.words_true = words_true;
        this.words_false = words_false;
        this.words_count = words_count;
        this.accuracy = accuracy;
        this.used_time = used_time;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so a field added or moved must change both methods at the same position, or every later
     * value is misread.
     */
    protected FightCommitBean(Parcel in) {
        news_id = in.readString();
        catid = in.readString();
        point = in.readInt();
        sent_count = in.readInt();
        sent_complete = in.readInt();
        words_true = in.readInt();
        words_false = in.readInt();
        words_count = in.readInt();
        accuracy = in.readFloat();
        used_time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(news_id);
        dest.writeString(catid);
        dest.writeInt(point);
        dest.writeInt(sent_count);
        dest.writeInt(sent_complete);
        dest.writeInt(words_true);
        dest.writeInt(words_false);
        dest.writeInt(words_count);
        dest.writeFloat(accuracy);
        dest.writeLong(used_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to unparcel the class, so it must stay public,
     * static and named as is.
     */
    public static final Creator<FightCommitBean> CREATOR = new Creator<FightCommitBean>() {
        @Override
        public FightCommitBean createFromParcel(Parcel in) {
            return new FightCommitBean(in);
        }

        @Override
        public FightCommitBean[] newArray(int size) {
            return new FightCommitBean[size];
        }
    };

}
