/*
 * Pairs a Question with whether it was won, plus two flags, checked and added, and parcels only
 * the question and the win flag.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

data class PkScoreData(val question: Question, val isWin: Boolean,
                       var checked: Boolean = false,
                       var added: Boolean = false) : Parcelable {
    /**
     * checked and added are not in the Parcel, so a copy read back always has both false; isWin is
     * stored as byte 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Question::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(question, flags)
        parcel.writeByte(if (isWin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkScoreData> {
        override fun createFromParcel(parcel: Parcel): PkScoreData {
            return PkScoreData(parcel)
        }

        override fun newArray(size: Int): Array<PkScoreData?> {
            return arrayOfNulls(size)
        }
    }
}
