/*
 * Holds a user's sign-in statistics: streak and total day counts, listening and score figures,
 * topic and video info, two medal lists and sharing fields. Gson fills it from JSON through the
 * SerializedName keys, and it can be passed through Android Parcels. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order. The nested MedalEntity does
 * the same for its three fields.
 */
package com.quaviza.activity.video.sign;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudySignEntity implements Parcelable {
    /**
     * These sharing fields carry no SerializedName, so Gson maps them by their field names.
     */
    public List<String> share_image;
    public long today_time;
    public long month_time;
    public int share_type;

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to be added at the same
     * position in both methods, or every later value is read misaligned.
     */
    protected StudySignEntity(Parcel in) {
        continueDay = in.readInt();
        maxContinue = in.readInt();
        totalDay = in.readInt();
        listenNum = in.readInt();
        maxPoint = in.readInt();
        topicid = in.readInt();
        topicname = in.readString();
        videoid = in.readInt();
        thumb = in.readString();
        // Medal lists are rebuilt element by element through MedalEntity.CREATOR.
        continueMedal = in.createTypedArrayList(MedalEntity.CREATOR);
        totalMedal = in.createTypedArrayList(MedalEntity.CREATOR);
        share_type = in.readInt();
        today_time = in.readLong();
        month_time = in.readLong();
        share_image = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(continueDay);
        dest.writeInt(maxContinue);
        dest.writeInt(totalDay);
        dest.writeInt(listenNum);
        dest.writeInt(maxPoint);
        dest.writeInt(topicid);
        dest.writeString(topicname);
        dest.writeInt(videoid);
        dest.writeString(thumb);
        // writeTypedList marks a null list so that createTypedArrayList returns null on the
        // reading side.
        dest.writeTypedList(continueMedal);
        dest.writeTypedList(totalMedal);
        dest.writeInt(share_type);
        dest.writeLong(today_time);
        dest.writeLong(month_time);
        dest.writeStringList(share_image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<StudySignEntity> CREATOR = new Creator<StudySignEntity>() {
        @Override
        public StudySignEntity createFromParcel(Parcel in) {
            return new StudySignEntity(in);
        }

        @Override
        public StudySignEntity[] newArray(int size) {
            return new StudySignEntity[size];
        }
    };

    /**
     * One medal threshold: needDay is the day count it needs, pic an image reference, isGet an
     * integer flag from the server.
     */
    public static class MedalEntity implements Parcelable {
        @SerializedName("need_day")
        public int needDay;
        @SerializedName("pic")
        public String pic;
        @SerializedName("is_get")
        public int isGet;

        /**
         * Same read-after-write order rule as the outer class: needDay, pic, isGet.
         */
        protected MedalEntity(Parcel in) {
            needDay = in.readInt();
            pic = in.readString();
            isGet = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(needDay);
            dest.writeString(pic);
            dest.writeInt(isGet);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MedalEntity> CREATOR = new Creator<MedalEntity>() {
            @Override
            public MedalEntity createFromParcel(Parcel in) {
                return new MedalEntity(in);
            }

            @Override
            public MedalEntity[] newArray(int size) {
                return new MedalEntity[size];
            }
        };
    }

    /**
     * Gson keys for the stats; fields declared here are still read and written by the Parcel code
     * above.
     */
    @SerializedName("continue_day")
    public int continueDay;
    @SerializedName("max_continue")
    public int maxContinue;
    @SerializedName("total_day")
    public int totalDay;
    @SerializedName("listen_num")
    public int listenNum;
    @SerializedName("max_point")
    public int maxPoint;
    @SerializedName("topicid")
    public int topicid;
    @SerializedName("topicname")
    public String topicname;
    @SerializedName("videoid")
    public int videoid;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("continue_medal")
    public List<MedalEntity> continueMedal;
    @SerializedName("total_medal")
    public List<MedalEntity> totalMedal;

}
