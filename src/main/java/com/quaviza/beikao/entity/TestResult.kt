/*
 * Holds one test result as mutable ints and a list of reply strings, and carries it between
 * Android components through Parcelable. Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must keep the same field order. Android rebuilds instances through CREATOR.
 */
package com.quaviza.beikao.entity

import android.os.Parcel
import android.os.Parcelable

class TestResult : Parcelable {
    var status = 0
    var id = 0
    var point = 0
    var reply: List<String> = emptyList()
    var type = 0
    var used_time = 0
    var valid = 1

    constructor() {}
    constructor(parcel: Parcel) {
        status = parcel.readInt()
        id = parcel.readInt()
        point = parcel.readInt()
        // createStringArrayList can return null, and the !! turns that into an exception here, so
        // reply is never left null.
        reply = parcel.createStringArrayList()!!
        type = parcel.readInt()
        used_time = parcel.readInt()
        valid = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(id)
        parcel.writeInt(point)
        parcel.writeStringList(reply)
        parcel.writeInt(type)
        parcel.writeInt(used_time)
        parcel.writeInt(valid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestResult> = object : Parcelable.Creator<TestResult> {
            override fun createFromParcel(parcel: Parcel): TestResult {
                return TestResult(parcel)
            }

            override fun newArray(size: Int): Array<TestResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
