/*
 * Holds the outcome of one follow-reading session and copies it by hand to and from an Android
 * Parcel so it can be passed between components. The outcome covers the scores, the time used, the
 * sentence counts, the source identifiers and titles, the audio address and the subtitle list.
 * writeToParcel writes every field in one fixed order and then a count followed by each
 * SubtitleItem. CREATOR.createFromParcel reads them back in exactly that order. Adding, removing
 * or reordering a field in one method without the other shifts every later read.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 跟读结果数据模型
 */
data class FollowReadingResultData(
    val score: Int, // 总评分
    val fluency: Int, // 流利度
    val integrity: Int, // 完整度
    val accuracy: Int, // 发音
    val usedTime: Long, // 用时
    val totalSentences: Int, // 总句子数
    val completedSentences: Int, // 完成句子数
    val materialTitle: String, // 资料标题
    val categoryTitle: String, // 分类标题
    val catId: String, // 分类ID
    val newsId: String, // 新闻ID
    val guideId: String, // 指导ID
    val subId: String, // 子ID
    val articleTitle: String = "", // 文章标题
    val type: Int = 0, // 类型
    val audioUrl: String = "", // 音频地址
    val subtitles: ArrayList<SubtitleItem> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        parcel.writeInt(fluency)
        parcel.writeInt(integrity)
        parcel.writeInt(accuracy)
        // usedTime is the only Long, so it must be read back with readLong at this same position.
        parcel.writeLong(usedTime)
        parcel.writeInt(totalSentences)
        parcel.writeInt(completedSentences)
        parcel.writeString(materialTitle)
        parcel.writeString(categoryTitle)
        parcel.writeString(catId)
        parcel.writeString(newsId)
        parcel.writeString(guideId)
        parcel.writeString(subId)
        parcel.writeString(articleTitle)
        parcel.writeInt(type)
        parcel.writeString(audioUrl)
        // The size goes ahead of the items so the reader knows how many subtitles to pull; an
        // empty list writes just 0.
        parcel.writeInt(subtitles.size)
        for (subtitle in subtitles) {
            // Each subtitle writes itself inline into the same parcel, so the reader must use a
            // SubtitleItem creator that consumes exactly these bytes.
            subtitle.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowReadingResultData> {
        override fun createFromParcel(parcel: Parcel): FollowReadingResultData {
            val score = parcel.readInt()
            val fluency = parcel.readInt()
            val integrity = parcel.readInt()
            val accuracy = parcel.readInt()
            val usedTime = parcel.readLong()
            val totalSentences = parcel.readInt()
            val completedSentences = parcel.readInt()
            // readString is nullable in Kotlin, so a null read becomes an empty string to satisfy
            // the non-null constructor parameters.
            val materialTitle = parcel.readString() ?: ""
            val categoryTitle = parcel.readString() ?: ""
            val catId = parcel.readString() ?: ""
            val newsId = parcel.readString() ?: ""
            val guideId = parcel.readString() ?: ""
            val subId = parcel.readString() ?: ""
            val articleTitle = parcel.readString() ?: ""
            val type = parcel.readInt()
            val audioUrl = parcel.readString() ?: ""
            val subtitleSize = parcel.readInt()
            // The list is presized from the written count; with a count of 0, repeat runs zero
            // times and an empty list results.
            val subtitles = ArrayList<SubtitleItem>(subtitleSize)
            repeat(subtitleSize) {
                // parcelableCreator returns the creator for SubtitleItem, which reads one item
                // starting at the current parcel position.
                subtitles.add(parcelableCreator<SubtitleItem>().createFromParcel(parcel))
            }

            return FollowReadingResultData(
                score,
                fluency,
                integrity,
                accuracy,
                usedTime,
                totalSentences,
                completedSentences,
                materialTitle,
                categoryTitle,
                catId,
                newsId,
                guideId,
                subId,
                articleTitle,
                type,
                audioUrl,
                subtitles
            )
        }

        /**
         * Android uses this when it needs a typed array of these objects; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<FollowReadingResultData?> {
            return arrayOfNulls(size)
        }
    }
}
