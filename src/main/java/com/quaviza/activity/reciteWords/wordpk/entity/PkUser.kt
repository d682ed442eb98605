/*
 * Describes a player's icon, rank, rank title, id and name as a Parcelable, writing three strings
 * and two ints interleaved in declaration order.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

data class PkUser(
    val icon: String,
    val rank: Int,
    val rank_title: String,
    val uid: Int,
    val username: String
) : Parcelable {
    /**
     * The !! reads expect non-null strings, which holds for data that writeToParcel wrote from the
     * non-null String fields; the read order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeInt(rank)
        parcel.writeString(rank_title)
        parcel.writeInt(uid)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkUser> {
        override fun createFromParcel(parcel: Parcel): PkUser {
            return PkUser(parcel)
        }

        override fun newArray(size: Int): Array<PkUser?> {
            return arrayOfNulls(size)
        }
    }
}
