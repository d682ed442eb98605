/*
 * Models a key sentence-pattern lesson that Gson fills from JSON, using the SerializedName keys,
 * and that Android can copy through a Parcel. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and any key missing from the JSON keeps its default.
 * writeToParcel and CREATOR.createFromParcel handle the nine scalar fields in the same order,
 * followed by a count and the KeyExpressionSentence items.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 重点句型数据模型
data class KeyExpressionData(
    @SerializedName("catid") val catid: Int = 0,
    @SerializedName("news_id") val newsId: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("material") val material: String = "",
    @SerializedName("lang") val lang: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("playurl") val playUrl: String = "",
    @SerializedName("guide_id") val guideId: Int = 0,
    @SerializedName("sub_id") val subId: Int = 0,
    @SerializedName("list") val list: ArrayList<KeyExpressionSentence> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the format; createFromParcel must read the same types in
        // the same sequence.
        parcel.writeInt(catid)
        parcel.writeInt(newsId)
        parcel.writeString(title)
        parcel.writeString(material)
        parcel.writeString(lang)
        parcel.writeInt(type)
        parcel.writeString(playUrl)
        parcel.writeInt(guideId)
        parcel.writeInt(subId)
        // A count precedes the sentences so the reader can rebuild the list; an empty list writes
        // only 0.
        parcel.writeInt(list.size)
        for (sentence in list) {
            sentence.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<KeyExpressionData> {
        override fun createFromParcel(parcel: Parcel): KeyExpressionData {
            val catid = parcel.readInt()
            val newsId = parcel.readInt()
            val title = parcel.readString() ?: ""
            val material = parcel.readString() ?: ""
            val lang = parcel.readString() ?: ""
            val type = parcel.readInt()
            val playUrl = parcel.readString() ?: ""
            val guideId = parcel.readInt()
            val subId = parcel.readInt()
            val listSize = parcel.readInt()
            val list = ArrayList<KeyExpressionSentence>(listSize)
            repeat(listSize) {
                // Each sentence is read with KeyExpressionSentence.CREATOR, which has to consume
                // exactly what sentence.writeToParcel wrote.
                list.add(KeyExpressionSentence.CREATOR.createFromParcel(parcel))
            }

            return KeyExpressionData(
                catid,
                newsId,
                title,
                material,
                lang,
                type,
                playUrl,
                guideId,
                subId,
                list
            )
        }

        override fun newArray(size: Int): Array<KeyExpressionData?> {
            return arrayOfNulls(size)
        }
    }
}
