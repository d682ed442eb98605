/*
 * Carries a listening-comprehension result between Android components by flattening its numbers,
 * titles and nested QuestionResult list into a Parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that stream.
 */
package com.quaviza.activity.course.main

import android.os.Parcel
import android.os.Parcelable

data class ListeningComprehensionResultData(
    val score: Int,
    val usedTime: Long,
    val rank: String,
    val totalQuestions: Int,
    val correctCount: Int,
    val questionResults: List<QuestionResult>,
    val beanNum: Int,
    val beanRes: Int,
    val catid: Int,
    val guideId: Int,
    val subId: Int,
    val newsId: Int,
    val categoryTitle: String,
    val materialTitle: String
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field; a null string read back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<QuestionResult>().apply {
            // The count comes first, so an empty list reads 0 and adds nothing.
            val size = parcel.readInt()
            repeat(size) {
                add(QuestionResult.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(score)
        dest.writeLong(usedTime)
        dest.writeString(rank)
        dest.writeInt(totalQuestions)
        dest.writeInt(correctCount)
        dest.writeInt(questionResults.size)
        // Each element writes its own layout inline, which QuestionResult.CREATOR must read back
        // in the same order.
        questionResults.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(beanNum)
        dest.writeInt(beanRes)
        dest.writeInt(catid)
        dest.writeInt(guideId)
        dest.writeInt(subId)
        dest.writeInt(newsId)
        dest.writeString(categoryTitle)
        dest.writeString(materialTitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListeningComprehensionResultData> {
            override fun createFromParcel(parcel: Parcel) = ListeningComprehensionResultData(parcel)
            override fun newArray(size: Int): Array<ListeningComprehensionResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
