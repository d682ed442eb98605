/*
 * Holds one sentence category as an id, a name, a flag and two counts. It can travel between
 * Android components as a Parcelable, and toString supplies its display text.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceCategory implements Parcelable {
    public int cid;
    public String catname;
    public int defaultflag;
    public int sentenceCount;
    public int num;

    /**
     * Selection state kept only in memory: writeToParcel does not write it, so an instance rebuilt
     * from a Parcel starts unchecked.
     */
    public boolean checked = false;

    @Override
    public String toString() {
        // Falls back to Object's class-and-hash text when catname is null, so callers that display
        // toString never get null.
        return null == catname ? super.toString() : catname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor reads them back in the
        // same order. A new field must go at the same spot in both.
        dest.writeInt(this.cid);
        dest.writeString(this.catname);
        dest.writeInt(this.defaultflag);
        dest.writeInt(this.sentenceCount);
        dest.writeInt(this.num);
    }

    public SentenceCategory() {
    }

    protected SentenceCategory(Parcel in) {
        this.cid = in.readInt();
        this.catname = in.readString();
        this.defaultflag = in.readInt();
        this.sentenceCount = in.readInt();
        this.num = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SentenceCategory> CREATOR = new Creator<SentenceCategory>() {
        @Override
        public SentenceCategory createFromParcel(Parcel source) {
            return new SentenceCategory(source);
        }

        @Override
        public SentenceCategory[] newArray(int size) {
            return new SentenceCategory[size];
        }
    };
}
