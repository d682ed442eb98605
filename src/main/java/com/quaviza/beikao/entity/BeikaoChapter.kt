/*
 * Carries one chapter record and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel writes all twelve fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both together.
 */
package com.quaviza.beikao.entity

import android.os.Parcel
import android.os.Parcelable

data class BeikaoChapter(
    val eid: Int,
    val lessonid: Int,
    val point: Int,
    var searchtype: Int,
    val term: Int,
    val num: Int,
    val title: String?,
    val write_title: String?,
    val unitid: Int,
    val writeid: Int,
    var usedTime: Int,
    val dateline: Long
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel; title and write_title come
     * from readString, which can return null, hence their nullable types.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eid)
        parcel.writeInt(lessonid)
        parcel.writeInt(point)
        parcel.writeInt(searchtype)
        parcel.writeInt(term)
        parcel.writeInt(num)
        parcel.writeString(title)
        parcel.writeString(write_title)
        parcel.writeInt(unitid)
        parcel.writeInt(writeid)
        parcel.writeInt(usedTime)
        parcel.writeLong(dateline)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding objects from a Parcel;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BeikaoChapter> {
        override fun createFromParcel(parcel: Parcel): BeikaoChapter {
            return BeikaoChapter(parcel)
        }

        override fun newArray(size: Int): Array<BeikaoChapter?> {
            return arrayOfNulls(size)
        }
    }
}
