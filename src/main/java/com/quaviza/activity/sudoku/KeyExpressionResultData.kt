/*
 * Carries the outcome of one key-expression session (overall score, time, sentence counts,
 * per-sentence results, bean values, ids and two titles) between Android components as a
 * Parcelable. writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two must always change together. The sentence list goes
 * out as a count followed by each KeyExpressionSentenceResult's own fields, and comes back through
 * that class's CREATOR, called once per counted item.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable

/**
 * 重点表达结果数据
 */
data class KeyExpressionResultData(
    val score: Int,
    val usedTime: Long,
    val totalSentences: Int,
    val passedCount: Int,
    val sentenceResults: List<KeyExpressionSentenceResult>,
    val beanNum: Int,
    val beanRes: Int,
    val catid: Int,
    val guideId: Int,
    val subId: Int,
    val newsId: Int,
    val categoryTitle: String,
    val materialTitle: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeLong(usedTime)
        parcel.writeInt(totalSentences)
        parcel.writeInt(passedCount)
        // The count prefix tells createFromParcel how many nested results to read; an empty list
        // writes only 0.
        parcel.writeInt(sentenceResults.size)
        // Each result writes its fields inline with no class marker, so the reader must use
        // KeyExpressionSentenceResult.CREATOR directly rather than readParcelable.
        sentenceResults.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(beanNum)
        parcel.writeInt(beanRes)
        parcel.writeInt(catid)
        parcel.writeInt(guideId)
        parcel.writeInt(subId)
        parcel.writeInt(newsId)
        parcel.writeString(categoryTitle)
        parcel.writeString(materialTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyExpressionResultData> = object : Parcelable.Creator<KeyExpressionResultData> {
            override fun createFromParcel(parcel: Parcel): KeyExpressionResultData {
                val score = parcel.readInt()
                val usedTime = parcel.readLong()
                val totalSentences = parcel.readInt()
                val passedCount = parcel.readInt()
                val resultsCount = parcel.readInt()
                // Capacity is presized from the count that was written just before the items.
                val sentenceResults = ArrayList<KeyExpressionSentenceResult>(resultsCount)
                repeat(resultsCount) {
                    sentenceResults.add(KeyExpressionSentenceResult.CREATOR.createFromParcel(parcel))
                }
                val beanNum = parcel.readInt()
                val beanRes = parcel.readInt()
                val catid = parcel.readInt()
                val guideId = parcel.readInt()
                val subId = parcel.readInt()
                val newsId = parcel.readInt()
                // readString may yield null, and a null title becomes an empty string here, so it
                // never reaches the non-null constructor parameter.
                val categoryTitle = parcel.readString() ?: ""
                val materialTitle = parcel.readString() ?: ""
                return KeyExpressionResultData(
                    score, usedTime, totalSentences, passedCount, sentenceResults,
                    beanNum, beanRes, catid, guideId, subId, newsId, categoryTitle, materialTitle
                )
            }

            override fun newArray(size: Int): Array<KeyExpressionResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
