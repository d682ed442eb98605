/*
 * Carries one answer's outcome as three Ints (correctness flag, points and time used) and copies
 * them to and from a Parcel in a fixed order.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

//point	获得分数
//used_time	答题花费时间
//is_right	是否回答正确
data class PkRes(val is_right: Int, val point: Int, val used_time: Int) : Parcelable {
    /**
     * The order must stay is_right, point, used_time to match writeToParcel; swapping two reads
     * would quietly mix up the ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_right)
        parcel.writeInt(point)
        parcel.writeInt(used_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkRes> {
        override fun createFromParcel(parcel: Parcel): PkRes {
            return PkRes(parcel)
        }

        override fun newArray(size: Int): Array<PkRes?> {
            return arrayOfNulls(size)
        }
    }

}
