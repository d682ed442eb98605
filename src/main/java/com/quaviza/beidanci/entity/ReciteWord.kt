/*
 * Holds one word's data along with mutable per-item state (level, playing, checked, index, wid,
 * done), and lets it cross Android component boundaries as a Parcelable. writeToParcel flattens
 * the properties into a Parcel. The CREATOR companion rebuilds an instance through the secondary
 * constructor, which must read the values back in the same order.
 */
package com.quaviza.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

data class ReciteWord(
    val is_black: Int = 0,
    var level: Int = 0,
    val meaning: String = "",
    val sid: Int = 0,
    val word: String = "",
    val biaozhu_level: String = "",
    val biaozhu_title: String = "",
    val dateline: Int = 0,
    val error_num: Int = 0,
    val number: String = "",
    val partid: Int = 0,
    val uk: String = "",
    val us: String = "",
    val voice_uk: String = "",
    val voice_us: String = "",
    val title: String = "",
    var playing: Boolean = false,
    var checked: Boolean = false,
    var index: Int = 0,
    var wid: Int = 0,
    var done: Int = 0
) : Parcelable {

    /**
     * Reads the values in exactly the order writeToParcel writes them, so reordering or adding a
     * property means changing both, or values land in the wrong properties. Each readString()!!
     * throws if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes all 21 properties in constructor order, with playing and checked stored as 1 or 0.
     * For example, checked=true writes 1, which readInt() == 1 turns back into true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(is_black)
        dest.writeInt(level)
        dest.writeString(meaning)
        dest.writeInt(sid)
        dest.writeString(word)
        dest.writeString(biaozhu_level)
        dest.writeString(biaozhu_title)
        dest.writeInt(dateline)
        dest.writeInt(error_num)
        dest.writeString(number)
        dest.writeInt(partid)
        dest.writeString(uk)
        dest.writeString(us)
        dest.writeString(voice_uk)
        dest.writeString(voice_us)
        dest.writeString(title)
        dest.writeInt(if (playing) 1 else 0)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(index)
        dest.writeInt(wid)
        dest.writeInt(done)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ReciteWord> {
        override fun createFromParcel(parcel: Parcel): ReciteWord {
            return ReciteWord(parcel)
        }

        override fun newArray(size: Int): Array<ReciteWord?> {
            return arrayOfNulls(size)
        }
    }
}
