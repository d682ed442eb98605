/*
 * Holds the details of one AI training scene (texts, roles, sub-task lists and numeric settings)
 * and makes them Parcelable so instances can cross Android component boundaries. writeToParcel
 * flattens every property into a Parcel, and the secondary constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package com.quaviza.partner_training.entity

import android.os.Parcel
import android.os.Parcelable

data class AITrainingSceneDetail(
    var catid: Int = 0,
    var content_cn: String = "",
    var content_en: String = "",
    var bot_role_cn: String = "",
    var user_role_cn: String = "",
    var create: Int = 0,
    var dialog_id: String = "",
    var sub_tasks: List<SubTask> = emptyList(),
    var histories: List<SubTask> = emptyList(),
    var task_cn: String = "",
    var task_en: String = "",
    var term: Int = 0,
    var title_cn: String = "",
    var topic_id: Int = 0,
    var aiAvatar: String = "",
    var tid: Int = 0,
    var vip: Int = 0,
    var special: Int = 0,
    var sentence: Int = 0,
    var teacherName: String = "",
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a property means changing both places, or later reads get the wrong values. Each !! throws a
     * NullPointerException if a null string or list comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(SubTask.CREATOR)!!,
        parcel.createTypedArrayList(SubTask.CREATOR)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * The flags argument is not used; every property is written unconditionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catid)
        parcel.writeString(content_cn)
        parcel.writeString(content_en)
        parcel.writeString(bot_role_cn)
        parcel.writeString(user_role_cn)
        parcel.writeInt(create)
        parcel.writeString(dialog_id)
        // writeTypedList stores the element count followed by each SubTask, which
        // createTypedArrayList(SubTask.CREATOR) reads back as a list.
        parcel.writeTypedList(sub_tasks)
        parcel.writeTypedList(histories)
        parcel.writeString(task_cn)
        parcel.writeString(task_en)
        parcel.writeInt(term)
        parcel.writeString(title_cn)
        parcel.writeInt(topic_id)
        parcel.writeString(aiAvatar)
        parcel.writeInt(tid)
        parcel.writeInt(vip)
        parcel.writeInt(special)
        parcel.writeInt(sentence)
        parcel.writeString(teacherName)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it recreates instances. newArray
     * returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AITrainingSceneDetail> {
        override fun createFromParcel(parcel: Parcel): AITrainingSceneDetail {
            return AITrainingSceneDetail(parcel)
        }

        override fun newArray(size: Int): Array<AITrainingSceneDetail?> {
            return arrayOfNulls(size)
        }
    }
}
