/*
 * Describes a tree of training categories that can be passed between Android components through a
 * Parcel. Each category holds its child categories, and reading back mirrors writing field by
 * field, recursing into the children through CREATOR.
 */
package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

data class AITrainingCategory(
    var catid: Int = 0,
    var catname: String = "",
    var term: Int = 0,// 1: 专项突破 2: 话题选择和推测 3: 词句识别 4: 描述和推测 5: 实操模拟
    var special: Int = 0,//0是普通的，1是专项训练
    var checked: Boolean = false,
    var child: List<AITrainingCategory> = emptyList()
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null name or a null child
     * list makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catid)
        parcel.writeString(catname)
        parcel.writeInt(term)
        parcel.writeInt(special)
        parcel.writeByte(if (checked) 1 else 0)
        // Each child is written by its own writeToParcel, so the whole nested tree goes into the
        // Parcel recursively.
        parcel.writeTypedList(child)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AITrainingCategory> {
        override fun createFromParcel(parcel: Parcel): AITrainingCategory {
            return AITrainingCategory(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingCategory?> {
            return arrayOfNulls(size)
        }
    }
}
