/*
 * Video or book entry read from server JSON by Gson and passed between Android components as a
 * Parcelable. Besides the server fields, it keeps localCount and syncStatus, the latter being one
 * of the STATUS_ constants. isUpdate reports whether the server count exceeds localCount. Identity
 * is the id alone: equals and hashCode ignore every other field.
 */
package com.quaviza.activity.articles.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.RecommendPic;

public class VideoTopEntity extends BaseEntity implements Parcelable {
    public static final int STATUS_ADD = 0;
    public static final int STATUS_SYNC = 1;
    public static final int STATUS_DEL = 2;

    /**
     * Gson fills title from either the "title" or the "catname" key.
     */
    @SerializedName(value = "title", alternate = "catname")
    public String title;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName(value = "is_book", alternate = "isBook")
    public int isBook;
    @SerializedName("id")
    public int id;
    @SerializedName("catid")
    public int catid;
    @SerializedName("count")
    public int count;
    @SerializedName("is_finish")
    public int is_finish;
    @SerializedName("v_num")
    public int v_num;
    @SerializedName("hits")
    public int hits;
    @SerializedName("is_vip")
    public int is_vip;

    @Expose
    public int localCount;
    @Expose
    public int syncStatus;
    public boolean bottom;
    public String cefr_min;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoTopEntity that = (VideoTopEntity) o;
        // Only id is compared; for example, two entries with id 7 and different titles are equal,
        // and a HashSet keeps just one of them.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals.
        return id;
    }

    public boolean isUpdate() {
        // Strictly greater: count 12 with localCount 10 gives true, and equal counts give false.
        return count > localCount;
    }

    public int getV_num() {
        return v_num;
    }

    public void setV_num(int v_num) {
        this.v_num = v_num;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    /**
     * Returns the raw int, the same value as getIs_vip.
     */
    public int isVip() {
        return is_vip;
    }

    public VideoTopEntity() {
    }

    public static VideoTopEntity fromBanner(RecommendPic pic) {
        // A null banner gives null rather than an empty entity.
        if (pic == null) {
            return null;
        }
        VideoTopEntity entity = new VideoTopEntity();
        // Only isBook, title, id and thumb (taken from lmpic) are copied; every other field keeps
        // its default of 0, false or null.
        entity.isBook = pic.isBook;
        entity.title = pic.title;
        // pic.id is text, and anything that is not a plain integer makes parseInt throw
        // NumberFormatException.
        entity.id = Integer.parseInt(pic.id);
        entity.thumb = pic.lmpic;
        return entity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLocalCount() {
        return localCount;
    }

    public void setLocalCount(int localCount) {
        this.localCount = localCount;
    }

    /**
     * Leaves is_vip, v_num, hits, bottom and cefr_min at their defaults.
     */
    public VideoTopEntity(int id, int catid, String title, String thumb, int isBook, int count, int localCount, int syncStatus) {
        this.id = id;
        this.catid = catid;
        this.title = title;
        this.thumb = thumb;
        this.isBook = isBook;
        this.count = count;
        this.localCount = localCount;
        this.syncStatus = syncStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 13 values are written in this order, and the Parcel constructor below must read them
        // in the same order and types; bottom travels as a byte 1 or 0.
        dest.writeInt(this.id);
        dest.writeInt(this.catid);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeInt(this.isBook);
        dest.writeInt(this.count);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.localCount);
        dest.writeInt(this.syncStatus);
        dest.writeInt(this.v_num);
        dest.writeInt(this.hits);
        dest.writeByte((byte) (this.bottom ? 1 : 0));
        dest.writeString(this.cefr_min);
    }

    protected VideoTopEntity(Parcel in) {
        this.id = in.readInt();
        this.catid = in.readInt();
        this.title = in.readString();
        this.thumb = in.readString();
        this.isBook = in.readInt();
        this.count = in.readInt();
        this.is_vip = in.readInt();
        this.localCount = in.readInt();
        this.syncStatus = in.readInt();
        this.v_num = in.readInt();
        this.hits = in.readInt();
        // Any nonzero byte reads back as true.
        this.bottom = in.readByte() != 0;
        this.cefr_min = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<VideoTopEntity> CREATOR = new Creator<VideoTopEntity>() {
        @Override
        public VideoTopEntity createFromParcel(Parcel source) {
            return new VideoTopEntity(source);
        }

        @Override
        public VideoTopEntity[] newArray(int size) {
            return new VideoTopEntity[size];
        }
    };

    public String getTitle() {
        return this.title;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public boolean getBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
