/*
 * Carries one test's scores and results between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.quaviza.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

data class TestLog(
    var cid: Int = 0,
    var flowers: Int = 0,
    var partid: Int = 0,
    var point: Int = 0,
    var test_result: ArrayList<TestResult>? = null,
    var type: Int = 0,
    var train_type: Int = 0,
    var used_time: Int = 0,
    var passed_people: Int = 0,
    var testCount: Int = 0,
    var jump: Int = 0,
    var redo_num: Int = 0
) : Parcelable {
    /**
     * Rebuilds a TestLog through CREATOR; createTypedArrayList reads the list that writeTypedList
     * wrote, and a null test_result comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(TestResult),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cid)
        parcel.writeInt(flowers)
        parcel.writeInt(partid)
        parcel.writeInt(point)
        parcel.writeTypedList(test_result)
        parcel.writeInt(type)
        parcel.writeInt(train_type)
        parcel.writeInt(used_time)
        parcel.writeInt(passed_people)
        parcel.writeInt(testCount)
        parcel.writeInt(jump)
        parcel.writeInt(redo_num)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<TestLog> {
        override fun createFromParcel(parcel: Parcel): TestLog {
            return TestLog(parcel)
        }

        override fun newArray(size: Int): Array<TestLog?> {
            return arrayOfNulls(size)
        }
    }
}
