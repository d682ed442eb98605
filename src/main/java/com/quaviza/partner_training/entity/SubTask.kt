package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of a training scene: a task (label aim, Chinese and English text), a sample answer or a
 * sentence of the dialogue history. playing, showTranslation and translateLoading are view state only
 * and are not parcelled.
 */
data class SubTask(
    var aim: String = "",
    var cn: String = "",
    var en: String = "",
) : Parcelable {
    var playing: Boolean = false
    var showTranslation: Boolean = false
    var translateLoading: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aim)
        parcel.writeString(cn)
        parcel.writeString(en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubTask> {
        override fun createFromParcel(parcel: Parcel): SubTask {
            return SubTask(parcel)
        }

        override fun newArray(size: Int): Array<SubTask?> {
            return arrayOfNulls(size)
        }
    }
}
