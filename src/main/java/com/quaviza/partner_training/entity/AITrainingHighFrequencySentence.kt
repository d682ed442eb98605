/*
 * Holds one sentence item with its text fields, word list and challenge status, plus a playing
 * flag and scoring results attached at runtime. It is Parcelable so it can be passed between
 * Android components through a Parcel.
 */
package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable
import com.quaviza.entity.WordEntity
import com.quaviza.oral.utils.OralScore

data class AITrainingHighFrequencySentence(
    var analyse: String = "",
    var cn: String = "",
    var en: String = "",
    var voice: String = "",
    var words: List<String> = emptyList(),
    var status: Int = 0,//0未挑战，1已挑战，2获得钻石
    var playing: Boolean = false,
    var resultEntities: ArrayList<WordEntity>? = null,
    var oralScore: OralScore? = null
) : Parcelable {
    // playing, resultEntities and oralScore are not parcelled and fall back to their defaults
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    )

    /**
     * Writes in the same order the Parcel constructor reads. Adding a field means changing both
     * sides together, or every later read shifts onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyse)
        parcel.writeString(cn)
        parcel.writeString(en)
        parcel.writeString(voice)
        // Written as a string list so the constructor can rebuild it with createStringArrayList.
        parcel.writeStringList(words)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AITrainingHighFrequencySentence> {
        override fun createFromParcel(parcel: Parcel): AITrainingHighFrequencySentence {
            return AITrainingHighFrequencySentence(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingHighFrequencySentence?> {
            return arrayOfNulls(size)
        }
    }
}
