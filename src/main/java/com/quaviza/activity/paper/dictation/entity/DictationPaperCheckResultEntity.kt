/*
 * Holds a dictation check result (score, result strings, sid and counts of added, deleted and
 * wrong words) and can be written to and rebuilt from a Parcel.
 */
package com.quaviza.activity.paper.dictation.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**听写结果*/
@Keep
data class DictationPaperCheckResultEntity(
    /**听写得分*/
    val point: Int,
    val result: ArrayList<String>,
    val sid: String,
    val words_add: Int,
    val words_delete: Int,
    val words_error: Int,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing either side
     * alone corrupts the values. The !! calls throw if the list or sid comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point)
        parcel.writeStringList(result)
        parcel.writeString(sid)
        parcel.writeInt(words_add)
        parcel.writeInt(words_delete)
        parcel.writeInt(words_error)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the required static field.
     */
    companion object CREATOR : Parcelable.Creator<DictationPaperCheckResultEntity> {
        override fun createFromParcel(parcel: Parcel): DictationPaperCheckResultEntity {
            return DictationPaperCheckResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<DictationPaperCheckResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
