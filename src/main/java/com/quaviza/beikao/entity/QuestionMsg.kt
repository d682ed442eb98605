/*
 * Holds one question record (text, options, picture and audio fields, plus the user's answer,
 * reply list and time spent) and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that order. Adding, removing or reordering
 * a field must therefore change both places in step. The fields answer, collect_type, reply and
 * usedTime are var, so they can change after construction and carry their current values into the
 * parcel.
 */
package com.quaviza.beikao.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * ones and both lists.
 */
data class QuestionMsg(
    val analyze: String?,
    var answer: String?,
    val catid: Int,
    var collect_type: Int,
    val end: Int,
    val grade: Int,
    val id: Int,
    val info: String,
    val is_listen: Int,
    val is_picture: Int,
    val knowledge_name: String?,
    val lessonid: Int,
    val ligature_type: Int,
    val option: ArrayList<String>,
    var reply: ArrayList<String>,
    val option1: String?,
    val option2: String?,
    val option3: String?,
    val option4: String?,
    val parent_qid: String?,
    val picture: String?,
    val question: String?,
    val question_desc: String,
    val question_read: String?,
    val start: Int,
    val table_html: String?,
    val tapescript: String?,
    val term: Int,
    val translate: String?,
    val type: Int,
    val unitid: Int,
    var usedTime: Int,
    val voice_url: String?,
    val voiceid: String?
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Nullable strings may be written as null and read back as null. info and question_desc are
     * read with !!, so a null in those slots fails with NullPointerException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyze)
        parcel.writeString(answer)
        parcel.writeInt(catid)
        parcel.writeInt(collect_type)
        parcel.writeInt(end)
        parcel.writeInt(grade)
        parcel.writeInt(id)
        parcel.writeString(info)
        parcel.writeInt(is_listen)
        parcel.writeInt(is_picture)
        parcel.writeString(knowledge_name)
        parcel.writeInt(lessonid)
        parcel.writeInt(ligature_type)
        // writeStringList writes a length and then each element. createStringArrayList rebuilds it
        // on the reading side as a new ArrayList.
        parcel.writeStringList(option)
        parcel.writeStringList(reply)
        parcel.writeString(option1)
        parcel.writeString(option2)
        parcel.writeString(option3)
        parcel.writeString(option4)
        parcel.writeString(parent_qid)
        parcel.writeString(picture)
        parcel.writeString(question)
        parcel.writeString(question_desc)
        parcel.writeString(question_read)
        parcel.writeInt(start)
        parcel.writeString(table_html)
        parcel.writeString(tapescript)
        parcel.writeInt(term)
        parcel.writeString(translate)
        parcel.writeInt(type)
        parcel.writeInt(unitid)
        parcel.writeInt(usedTime)
        parcel.writeString(voice_url)
        parcel.writeString(voiceid)
    }

    /**
     * Returning 0 declares that the written contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<QuestionMsg> {
        override fun createFromParcel(parcel: Parcel): QuestionMsg {
            return QuestionMsg(parcel)
        }

        /**
         * The array starts filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<QuestionMsg?> {
            return arrayOfNulls(size)
        }
    }
}
