/*
 * Holds one training result as mutable properties and makes it Parcelable, so it can be written to
 * and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor form a pair that
 * must handle fields in the same order, and the nested history list is written and read through
 * History's own CREATOR.
 */
package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

data class AITrainingResult(
    var dateline: Int = 0,
    var catid: Int = 0,
    var create: Int = 0,
    var dialog_id: String = "",
    var grammar: Int = 0,
    var history: List<History> = emptyList(),
    var level: Int = 0,
    var point: Int = 0,
    var pronounce: Int = 0,
    var round_num: Int = 0,
    var term: Int = 0,
    var tid: Int = 0,
    var topic_id: Int = 0,
    var used_time: Int = 0,
    var words_num: Int = 0
) :Parcelable
{
    // Reads fields in exactly the order writeToParcel writes them, and the !! calls throw if the
    // parcel yields null for dialog_id or history.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createTypedArrayList(History.CREATOR)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // This order is the parcel layout, so adding or moving a property means changing the Parcel
    // constructor the same way.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateline)
        parcel.writeInt(catid)
        parcel.writeInt(create)
        parcel.writeString(dialog_id)
        parcel.writeInt(grammar)
        parcel.writeTypedList(history)
        parcel.writeInt(level)
        parcel.writeInt(point)
        parcel.writeInt(pronounce)
        parcel.writeInt(round_num)
        parcel.writeInt(term)
        parcel.writeInt(tid)
        parcel.writeInt(topic_id)
        parcel.writeInt(used_time)
        parcel.writeInt(words_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR because Android looks up that field to unparcel this
    // type.
    companion object CREATOR : Parcelable.Creator<AITrainingResult> {
        override fun createFromParcel(parcel: Parcel): AITrainingResult {
            return AITrainingResult(parcel)
        }

        /**
         * Returns an array with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<AITrainingResult?> {
            return arrayOfNulls(size)
        }
    }
}
