/*
 * One entry on an answer sheet: a question id, the chosen option and an int flag for right or
 * wrong. It is Parcelable, so it can be passed between Android components.
 */
package com.quaviza.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerSheetEntity implements Parcelable {

    public int is_rigth;
    public String choice;
    public int qid;

    public AnswerSheetEntity(int is_rigth, String choice, int qid) {
        this.is_rigth = is_rigth;
        this.choice = choice;
        this.qid = qid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as qid, is_rigth, choice. The Parcel constructor reads them back
        // in that order, and any mismatch would put values in the wrong fields.
        dest.writeInt(this.qid);
        dest.writeInt(this.is_rigth);
        dest.writeString(this.choice);
    }

    protected AnswerSheetEntity(Parcel in) {
        this.qid = in.readInt();
        this.is_rigth = in.readInt();
        this.choice = in.readString();
    }

    public static final Parcelable.Creator<AnswerSheetEntity> CREATOR = new Parcelable.Creator<AnswerSheetEntity>() {
        @Override
        public AnswerSheetEntity createFromParcel(Parcel source) {
            return new AnswerSheetEntity(source);
        }

        @Override
        public AnswerSheetEntity[] newArray(int size) {
            return new AnswerSheetEntity[size];
        }
    };
}
