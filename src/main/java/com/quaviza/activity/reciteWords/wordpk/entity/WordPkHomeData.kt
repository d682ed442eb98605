/*
 * Holds a summary made of counts, limits, a coin total, rank, rank_title, stars and two optional
 * WeekAward values, and implements Parcelable so it can pass through Android Parcels.
 * writeToParcel writes the eleven fields in declaration order, and the Parcel constructor reads
 * them back in that same order. Any field that is added, removed or reordered must change in both
 * places. CREATOR rebuilds instances through that constructor.
 */
package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcel
import android.os.Parcelable

data class WordPkHomeData(
    val continue_win_max: Int,
    var day_limit: Int,
    val day_limit_total: Int,
    var goldcoin_num: Int,
    val month_award: WeekAward? = null,
    var rank: Int,
    var rank_title: String,
    var star: Int,
    var total_cnt: Int,
    val week_award: WeekAward? = null,
    val win_cnt: Int
) : Parcelable {
    /**
     * readString returns null when a null string was written, and the !! then throws;
     * writeToParcel never writes null here because rank_title is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(WeekAward::class.java.classLoader),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(WeekAward::class.java.classLoader),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(continue_win_max)
        parcel.writeInt(day_limit)
        parcel.writeInt(day_limit_total)
        parcel.writeInt(goldcoin_num)
        // writeParcelable accepts null and readParcelable then returns null, so the default-null
        // awards survive the round trip.
        parcel.writeParcelable(month_award, flags)
        parcel.writeInt(rank)
        parcel.writeString(rank_title)
        parcel.writeInt(star)
        parcel.writeInt(total_cnt)
        parcel.writeParcelable(week_award, flags)
        parcel.writeInt(win_cnt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordPkHomeData> {
        override fun createFromParcel(parcel: Parcel): WordPkHomeData {
            return WordPkHomeData(parcel)
        }

        override fun newArray(size: Int): Array<WordPkHomeData?> {
            return arrayOfNulls(size)
        }
    }

}
