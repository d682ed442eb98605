/*
 * Holds a rank number, its title and a star count, and makes them Parcelable so they can travel in
 * a Bundle or Intent, for example nested inside PkResultData.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @param rank       Number
 * 段位
 */
data class NewRank(val rank: Int, val rank_title: String, val star: Int) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them: int, string, int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeString(rank_title)
        parcel.writeInt(star)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewRank> {
        override fun createFromParcel(parcel: Parcel): NewRank {
            return NewRank(parcel)
        }

        override fun newArray(size: Int): Array<NewRank?> {
            return arrayOfNulls(size)
        }
    }

}
