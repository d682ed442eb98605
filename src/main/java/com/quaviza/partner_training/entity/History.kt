package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One sentence of a finished training dialogue as logged with keke_ai_settraintestlog and read back
 * in the result: its text and translation, the speaking scores, the grammar and usage feedback and the
 * recording. playing, showTranslation and translateLoading are view state only and are not parcelled.
 */
data class History(
    var accuracy: Int = 0,
    var cn: String = "",
    var en: String = "",
    var fluency: Int = 0,
    var grammar_info: String = "",
    var grammar_right: Int = 0,
    var grammar_score: Int = 0,
    var integrity: Int = 0,
    var pronounce: Int = 0,
    var usage_info: String = "",
    var usage_score: Int = 0,
    var voice: String = "",
) : Parcelable {
    var playing: Boolean = false
    var showTranslation: Boolean = false
    var translateLoading: Boolean = false

    // Reads fields in exactly the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accuracy)
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeInt(fluency)
        parcel.writeString(grammar_info)
        parcel.writeInt(grammar_right)
        parcel.writeInt(grammar_score)
        parcel.writeInt(integrity)
        parcel.writeInt(pronounce)
        parcel.writeString(usage_info)
        parcel.writeInt(usage_score)
        parcel.writeString(voice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            return History(parcel)
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
