/*
 * Holds one ranked user entry and makes it Parcelable so it can be carried in Intents or Bundles.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * lets Android rebuild single entries and arrays from a Parcel.
 */
package com.quaviza.activity.speech.entity

import android.os.Parcel
import android.os.Parcelable

class RankEntity(
    val catid:String?,
    var dateline:Long = 0,
    val icon:String?,
    val id:String?,
    val level:Int,
    val point:Int,
    var praise_num:Int,
    val rank:Int,
    val user_id:String?,
    val user_name:String?,
    var isPraise:Boolean
    ):Parcelable {

    /**
     * Reads must stay in the same order and types as writeToParcel. Swapping two reads of the same
     * type, such as level and point, would silently mix up their values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catid)
        parcel.writeLong(dateline)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeInt(point)
        parcel.writeInt(praise_num)
        parcel.writeInt(rank)
        parcel.writeString(user_id)
        parcel.writeString(user_name)
        // The Boolean travels as one byte, 1 or 0, and the constructor reads any nonzero byte back
        // as true.
        parcel.writeByte(if (isPraise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, which is the static field name Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RankEntity> {
        override fun createFromParcel(parcel: Parcel): RankEntity {
            return RankEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankEntity?> {
            return arrayOfNulls(size)
        }
    }


}
