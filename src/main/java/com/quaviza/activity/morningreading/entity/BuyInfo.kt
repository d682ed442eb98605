/*
 * Models a purchase option that can cross Android Parcel boundaries; writeToParcel writes the five
 * fields in one order and the Parcel constructor reads them back in that same order, so both must
 * change together.
 */
package com.quaviza.activity.morningreading.entity

import android.os.Parcel
import android.os.Parcelable

data class BuyInfo(
        val days: Int,
        val id: Int,
        val money: Int,
        val original_money: Int,
        val title: String?
) : Parcelable {

    /**
     * Parcelable unmarshalling looks this creator up by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<BuyInfo> {
        override fun createFromParcel(parcel: Parcel): BuyInfo {
            return BuyInfo(parcel)
        }

        override fun newArray(size: Int): Array<BuyInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * title stays nullable because readString may return null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(days)
            writeInt(id)
            writeInt(money)
            writeInt(original_money)
            writeString(title)

        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
