/*
 * Holds one word's test outcome, which Gson fills from JSON and Android passes between components
 * as a Parcelable. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.quaviza.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills error_num from either the error_num or the num key. The checked and added flags stay
 * mutable after loading.
 */
data class TestResult(
    @SerializedName(value = "error_num", alternate = ["num"]) val error_num: Int = 0,
    val sid: Int = 0,
    val word: String = "",
    val meaning: String = "",
    var checked: Boolean = false,
    var added: Boolean = false,
) : Parcelable {
    /**
     * A null string throws here, and only an int of 1 reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(error_num)
        parcel.writeInt(sid)
        parcel.writeString(word)
        parcel.writeString(meaning)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(if (added) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestResult> {
        override fun createFromParcel(parcel: Parcel): TestResult {
            return TestResult(parcel)
        }

        override fun newArray(size: Int): Array<TestResult?> {
            return arrayOfNulls(size)
        }
    }

}
