/*
 * Records the evaluation of a single sentence: its index and id, the overall score, the fluency,
 * pronunciation and integrity sub-scores, a pass flag, and per-word WordEntity results. It is
 * parceled inline inside KeyExpressionResultData, whose reader calls this CREATOR directly. The
 * field order in writeToParcel must match the read order in createFromParcel.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable
import com.quaviza.entity.WordEntity

/**
 * 单句评测结果
 */
data class KeyExpressionSentenceResult(
    val sentenceIndex: Int,
    val id: Int = 0,
    val score: Int,
    val fluency: Int = 0,          // 流利度
    val pronunciation: Int = 0,    // 发音准确度
    val integrity: Int = 0,        // 完整度
    val isPassed: Boolean,
    val wordEntities: List<WordEntity> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sentenceIndex)
        parcel.writeInt(id)
        parcel.writeInt(score)
        parcel.writeInt(fluency)
        parcel.writeInt(pronunciation)
        parcel.writeInt(integrity)
        // Parcel has no direct boolean write here, so the flag is stored as 1 or 0; the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (isPassed) 1 else 0)
        parcel.writeInt(wordEntities.size)
        // writeParcelable writes each word's class name ahead of its data, so the reader needs a
        // class loader that can resolve WordEntity.
        wordEntities.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyExpressionSentenceResult> = object : Parcelable.Creator<KeyExpressionSentenceResult> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): KeyExpressionSentenceResult {
                val sentenceIndex = parcel.readInt()
                val id = parcel.readInt()
                val score = parcel.readInt()
                val fluency = parcel.readInt()
                val pronunciation = parcel.readInt()
                val integrity = parcel.readInt()
                val isPassed = parcel.readInt() != 0
                // This count tells the reader how many parcelables follow; zero yields an empty
                // list.
                val wordEntitiesCount = parcel.readInt()
                val wordEntities = ArrayList<WordEntity?>(wordEntitiesCount)
                repeat(wordEntitiesCount) {
                    // readParcelable returns a nullable WordEntity, so the list is built as
                    // nullable and cast to List<WordEntity> for the constructor.
                    wordEntities.add(parcel.readParcelable<WordEntity>(KeyExpressionSentenceResult::class.java.classLoader))
                }
                return KeyExpressionSentenceResult(sentenceIndex, id, score, fluency, pronunciation, integrity, isPassed, wordEntities as List<WordEntity>)
            }

            override fun newArray(size: Int): Array<KeyExpressionSentenceResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
