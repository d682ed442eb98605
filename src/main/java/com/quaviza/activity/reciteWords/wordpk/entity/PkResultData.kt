/*
 * Carries a finished match's gold totals, the daily limit flag and an optional promotion rank, and
 * flattens them to a Parcel with NewRank nested inside.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * //total_gold	用户总奖励
 * //get_gold	本次奖励
 * //new_rank	晋升段位数据	如果晋升成功则返回，否则为空
 * //day_limit	是否超额出现
 */
data class PkResultData(
    val day_limit: Int,
    val get_gold: Int,
    val new_rank: NewRank? = null,
    val total_gold: Int
) : Parcelable {
    /**
     * Reads day_limit, get_gold, then new_rank, then total_gold, mirroring writeToParcel;
     * readParcelable gives null when null was written, so a missing promotion survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(NewRank::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day_limit)
        parcel.writeInt(get_gold)
        parcel.writeParcelable(new_rank, flags)
        parcel.writeInt(total_gold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PkResultData> {
        override fun createFromParcel(parcel: Parcel): PkResultData {
            return PkResultData(parcel)
        }

        override fun newArray(size: Int): Array<PkResultData?> {
            return arrayOfNulls(size)
        }
    }

}
