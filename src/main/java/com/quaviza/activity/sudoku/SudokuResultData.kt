/*
 * Holds the figures of a finished session together with the identifiers of its material, and
 * carries them across an Android Parcel. writeToParcel and Creator.createFromParcel handle the
 * same thirteen fields in constructor order, so the two must always change together.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable

/**
 * 结果数据类
 */
data class SudokuResultData(
    val score: Int,
    val usedTime: Long,
    val totalSentences: Int,
    val completedSentences: Int,
    val correctWords: Int,
    val totalWords: Int,
    val accuracy: Float,
    val materialTitle: String,
    val categoryTitle: String,
    val catId: String,
    val newsId: String,
    val guideId: String,
    val subId: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order and types here must match createFromParcel field by field, because a swapped pair
     * would misread every later value without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(score)
        dest.writeLong(usedTime)
        dest.writeInt(totalSentences)
        dest.writeInt(completedSentences)
        dest.writeInt(correctWords)
        dest.writeInt(totalWords)
        dest.writeFloat(accuracy)
        dest.writeString(materialTitle)
        dest.writeString(categoryTitle)
        dest.writeString(catId)
        dest.writeString(newsId)
        dest.writeString(guideId)
        dest.writeString(subId)
    }

    class Creator : Parcelable.Creator<SudokuResultData> {
        /**
         * Any null string read back becomes an empty string, so the String fields stay non-null.
         */
        override fun createFromParcel(parcel: Parcel) = SudokuResultData(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<SudokuResultData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SudokuResultData> = Creator()
    }
}
