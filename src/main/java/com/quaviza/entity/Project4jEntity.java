/*
 * Holds a project's name, lists of abilities, training columns and videos, and a date read from
 * the exam_date key, all parcelled for passing between Android components. Each AbilityEntity
 * nests a ParamsEntity, so parcelling the outer object writes each list element and its params in
 * turn. Reading rebuilds them through the nested CREATOR fields. Every writer and its matching
 * reader share one field order.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Project4jEntity implements Parcelable {
    public String name;
    public String videos_name;
    public List<AbilityEntity> ability;
    public List<SpecialTrainingItem> column;
    public List<AbilityEntity> videos;

    /**
     * Gson reads the JSON key exam_date into this int. This class stores the value as given, with
     * no unit conversion.
     */
    @SerializedName("exam_date")
    public int timestamp;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each typed list is written with its length first. A null list is written as length -1 and
     * read back as null, while an empty list comes back as an empty ArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.videos_name);
        dest.writeTypedList(this.ability);
        dest.writeTypedList(this.column);
        dest.writeTypedList(this.videos);
        dest.writeInt(this.timestamp);
    }

    public Project4jEntity() {
    }

    protected Project4jEntity(Parcel in) {
        this.name = in.readString();
        this.videos_name = in.readString();
        // The ability and videos lists both hold AbilityEntity, so both use its CREATOR. The three
        // lists are read in the order they were written.
        this.ability = in.createTypedArrayList(AbilityEntity.CREATOR);
        this.column = in.createTypedArrayList(SpecialTrainingItem.CREATOR);
        this.videos = in.createTypedArrayList(AbilityEntity.CREATOR);
        this.timestamp = in.readInt();
    }

    public static final Creator<Project4jEntity> CREATOR = new Creator<Project4jEntity>() {
        @Override
        public Project4jEntity createFromParcel(Parcel source) {
            return new Project4jEntity(source);
        }

        @Override
        public Project4jEntity[] newArray(int size) {
            return new Project4jEntity[size];
        }
    };

    /**
     * One ability or video entry, with icon fields for several platforms and an optional
     * ParamsEntity.
     */
    public static class AbilityEntity implements Parcelable {
        public int id;
        public String name;
        public String icon;
        public String icon_android;
        public String ipadicon;
        public ParamsEntity params;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.icon);
            dest.writeString(this.icon_android);
            dest.writeString(this.ipadicon);
            // writeParcelable records the class name before the fields. A null params therefore
            // survives as null, and the reader needs a class loader to resolve ParamsEntity.
            dest.writeParcelable(this.params, flags);
        }

        public AbilityEntity() {
        }

        protected AbilityEntity(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.icon = in.readString();
            this.icon_android = in.readString();
            this.ipadicon = in.readString();
            // Passing ParamsEntity's own class loader lets the Parcel resolve the class name
            // recorded by writeParcelable.
            this.params = in.readParcelable(ParamsEntity.class.getClassLoader());
        }

        public static final Creator<AbilityEntity> CREATOR = new Creator<AbilityEntity>() {
            @Override
            public AbilityEntity createFromParcel(Parcel source) {
                return new AbilityEntity(source);
            }

            @Override
            public AbilityEntity[] newArray(int size) {
                return new AbilityEntity[size];
            }
        };
    }

    /**
     * Parameters attached to an ability entry. Gson maps is_book to isBook and accepts either
     * peopleCount or people_count.
     */
    public static class ParamsEntity implements Parcelable {
        public String title;
        public int count;
        public int passcount;
        public int cid;
        public int searchtype;
        public int level;
        public String catname;
        public int catid;
        @SerializedName("dburl")
        public String dburl;
        @SerializedName("mp3url")
        public String mp3url;
        public String menutype;
        @SerializedName("is_book")
        public int isBook;
        @SerializedName(value = "peopleCount", alternate = "people_count")
        public int peopleCount;

        @SerializedName("type")
        public int type;
        @SerializedName("num")
        public int num;
        @SerializedName("dir_type")
        public int dir_type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.count);
            dest.writeInt(this.passcount);
            dest.writeInt(this.cid);
            dest.writeInt(this.searchtype);
            dest.writeInt(this.level);
            dest.writeString(this.catname);
            dest.writeInt(this.catid);
            dest.writeString(this.dburl);
            dest.writeString(this.mp3url);
            dest.writeString(this.menutype);
            dest.writeInt(this.isBook);
            dest.writeInt(this.peopleCount);
            // num is written before type, the reverse of their declaration order. The reader
            // follows the same num-then-type sequence.
            dest.writeInt(this.num);
            dest.writeInt(this.type);
            dest.writeInt(this.dir_type);

        }

        public ParamsEntity() {
        }

        protected ParamsEntity(Parcel in) {
            this.title = in.readString();
            this.count = in.readInt();
            this.passcount = in.readInt();
            this.cid = in.readInt();
            this.searchtype = in.readInt();
            this.level = in.readInt();
            this.catname = in.readString();
            this.catid = in.readInt();
            this.dburl = in.readString();
            this.mp3url = in.readString();
            this.menutype = in.readString();
            this.isBook = in.readInt();
            this.peopleCount = in.readInt();
            this.num = in.readInt();
            this.type = in.readInt();
            this.dir_type = in.readInt();

        }

        /**
         * Used by AbilityEntity's reader, via readParcelable, to rebuild the nested params.
         */
        public static final Creator<ParamsEntity> CREATOR = new Creator<ParamsEntity>() {
            @Override
            public ParamsEntity createFromParcel(Parcel source) {
                return new ParamsEntity(source);
            }

            @Override
            public ParamsEntity[] newArray(int size) {
                return new ParamsEntity[size];
            }
        };
    }
}
