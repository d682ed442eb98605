/*
 * Mutable record of one exam attempt that can be passed between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them.
 */
package com.quaviza.beikao.entity

import android.os.Parcel
import android.os.Parcelable

class BeikaoExamLog() :Parcelable{
    var eid = 0
    var exam_false = 0
    var exam_total = 0
    var exam_true = 0
    var lessonid = 0
    var point = 0
    var searchtype = 0
    var term = 0
    var time: Long = 0
    var unitid = 0
    var used_time = 0
    var test_result: List<TestResult>? = null

    /**
     * Rebuilds a log from a parcel. Each read must match the type and position of its write, or
     * every later field gets shifted values.
     */
    constructor(parcel: Parcel) : this() {
        eid = parcel.readInt()
        exam_false = parcel.readInt()
        exam_total = parcel.readInt()
        exam_true = parcel.readInt()
        lessonid = parcel.readInt()
        point = parcel.readInt()
        searchtype = parcel.readInt()
        term = parcel.readInt()
        // time is the only Long, so readLong here must pair with writeLong below to keep the
        // following reads aligned.
        time = parcel.readLong()
        unitid = parcel.readInt()
        used_time = parcel.readInt()
        // Reads the list that writeTypedList wrote, so a null list written there comes back as
        // null.
        test_result = parcel.createTypedArrayList(TestResult.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eid)
        parcel.writeInt(exam_false)
        parcel.writeInt(exam_total)
        parcel.writeInt(exam_true)
        parcel.writeInt(lessonid)
        parcel.writeInt(point)
        parcel.writeInt(searchtype)
        parcel.writeInt(term)
        parcel.writeLong(time)
        parcel.writeInt(unitid)
        parcel.writeInt(used_time)
        parcel.writeTypedList(test_result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeikaoExamLog> {
        override fun createFromParcel(parcel: Parcel): BeikaoExamLog {
            return BeikaoExamLog(parcel)
        }

        override fun newArray(size: Int): Array<BeikaoExamLog?> {
            return arrayOfNulls(size)
        }
    }

}
