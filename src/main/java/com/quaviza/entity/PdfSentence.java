/*
 * Parcelable triple of English text, Chinese text and a source label, set by the constructor and
 * carried through a Parcel.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PdfSentence implements Parcelable {

    public String en;
    public String cn;
    public String source;

    public PdfSentence(String en, String cn, String source) {
        this.en = en;
        this.cn = cn;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.en);
        dest.writeString(this.cn);
        dest.writeString(this.source);
    }

    protected PdfSentence(Parcel in) {
        this.en = in.readString();
        this.cn = in.readString();
        this.source = in.readString();
    }

    public static final Creator<PdfSentence> CREATOR = new Creator<PdfSentence>() {
        @Override
        public PdfSentence createFromParcel(Parcel source) {
            return new PdfSentence(source);
        }

        @Override
        public PdfSentence[] newArray(int size) {
            return new PdfSentence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
