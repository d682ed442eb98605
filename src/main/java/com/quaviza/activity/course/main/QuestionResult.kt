/*
 * Holds one answered question's outcome and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel writes the fields in a fixed order, the nested Creator reads
 * them back in that same order, and CREATOR exposes that Creator to the Parcelable mechanism.
 */
package com.quaviza.activity.course.main

import android.os.Parcel
import android.os.Parcelable

/**
 * 练习结果数据模型
 */
data class QuestionResult(
    val questionIndex: Int,
    val isCorrect: Boolean,
    val questionId: String,
    val userAnswer: String,
    val correctAnswer: String,
    val usedTime: Long = 0L
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionIndex)
        // The Boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isCorrect) 1 else 0)
        dest.writeString(questionId)
        dest.writeString(userAnswer)
        dest.writeString(correctAnswer)
        dest.writeLong(usedTime)
    }
    
    class Creator : Parcelable.Creator<QuestionResult> {
        /**
         * Reads must follow writeToParcel's order exactly. A null string that is read back becomes
         * an empty string.
         */
        override fun createFromParcel(parcel: Parcel): QuestionResult {
            return QuestionResult(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong()
            )
        }
        
        override fun newArray(size: Int): Array<QuestionResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResult> = Creator()
    }
}
