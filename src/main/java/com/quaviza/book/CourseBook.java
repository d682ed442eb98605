/*
 * Model of one downloadable course book, filled by Gson from server JSON and passed between
 * screens as a Parcelable. Its download_url yields both the saved file name and the name of the
 * local database file the book's words are read from. Two books are equal when their course_id
 * matches, and getType marks them as content entries among CourseBookBase items.
 */
package com.quaviza.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quaviza.entity.BaseEntity;

public class CourseBook extends BaseEntity implements CourseBookBase, Parcelable {

    /**
     * Numbered in sequence: 0 not downloaded, 1 connecting, 2 connect error, 3 downloading, 4
     * paused, 5 download error, 6 complete, 7 installed, 8 update.
     */
    public static final int STATUS_NOT_DOWNLOAD = 0;
    public static final int STATUS_CONNECTING = STATUS_NOT_DOWNLOAD + 1;
    public static final int STATUS_CONNECT_ERROR = STATUS_CONNECTING + 1;
    public static final int STATUS_DOWNLOADING = STATUS_CONNECT_ERROR + 1;
    public static final int STATUS_PAUSED = STATUS_DOWNLOADING + 1;
    public static final int STATUS_DOWNLOAD_ERROR = STATUS_PAUSED + 1;
    public static final int STATUS_COMPLETE = STATUS_DOWNLOAD_ERROR + 1;
    public static final int STATUS_INSTALLED = STATUS_COMPLETE+1;
    public static final int STATUS_UPDATE= STATUS_INSTALLED+1;

    public boolean isChecked;
    public int course_id;
    public String course_name;
    public String ico;
    public String download_url;
    public long progress;
    public int status;
    public String savePath;
    public String outPath;
    public long totalByte;
    @SerializedName(value = "sort_id")
    public int sortNum;
    @SerializedName(value = "term")
    public int term;
    @SerializedName(value = "kind_id")
    public int kind_id;
    @SerializedName(value = "shortname")
    public String shortname;
    public int syncStatus;


    /**
     * Text after the last '/' of download_url, so "files/book1.zip" gives "book1.zip"; with no '/'
     * the whole URL is returned, and an empty or null URL falls back to course_name.
     */
    public String getSaveName() {
        return TextUtils.isEmpty(download_url)?course_name:download_url.substring(download_url.lastIndexOf('/') + 1);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces the save name's extension with "db": "book1.zip" gives "book1.db", and "book1" with
     * no dot also gives "book1.db". With no URL it returns course_name unchanged, without the
     * suffix.
     */
    public String getOutName() {

        if (TextUtils.isEmpty(download_url)) return course_name;
        String name = getSaveName();
        int dot = name.lastIndexOf('.');
        return (dot < 0 ? name + "." : name.substring(0, dot + 1)) + "db";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseBook that = (CourseBook) o;

        // Only course_id is compared, so copies of one book with different progress or status are
        // equal; hashCode returns course_id to match.
        return course_id == that.course_id;
    }

    @Override
    public int hashCode() {
        return course_id;
    }

    @Override
    public int getType() {
        return TYPE_CONTENT;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor must read back in
        // exactly the same order and types, so adding a field means changing both.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.course_id);
        dest.writeString(this.course_name);
        dest.writeString(this.ico);
        dest.writeString(this.download_url);
        dest.writeLong(this.progress);
        dest.writeInt(this.status);
        dest.writeString(this.savePath);
        dest.writeString(this.outPath);
        dest.writeLong(this.totalByte);
        dest.writeInt(this.term);
        dest.writeInt(this.kind_id);
        dest.writeString(this.shortname);
        dest.writeInt(this.sortNum);
        dest.writeInt(this.syncStatus);
    }

    public CourseBook() {
    }

    protected CourseBook(Parcel in) {
        // Reads in the same order as writeToParcel; isChecked comes back from its byte form.
        this.isChecked = in.readByte() != 0;
        this.course_id = in.readInt();
        this.course_name = in.readString();
        this.ico = in.readString();
        this.download_url = in.readString();
        this.progress = in.readLong();
        this.status = in.readInt();
        this.savePath = in.readString();
        this.outPath = in.readString();
        this.totalByte = in.readLong();
        this.term = in.readInt();
        this.kind_id = in.readInt();
        this.shortname = in.readString();
        this.sortNum = in.readInt();
        this.syncStatus = in.readInt();
    }

    public static final Parcelable.Creator<CourseBook> CREATOR = new Parcelable.Creator<CourseBook>() {
        @Override
        public CourseBook createFromParcel(Parcel source) {
            return new CourseBook(source);
        }

        @Override
        public CourseBook[] newArray(int size) {
            return new CourseBook[size];
        }
    };
}
