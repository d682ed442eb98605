/*
 * Holds one sentence of key-expression material: its ids, words, analysis, English and Chinese
 * text, and begin/end values. Gson maps JSON keys onto these fields through @SerializedName. The
 * same data travels through a Parcel as two ints, four strings and two longs, and it is read back
 * in that same order.
 */
package com.quaviza.activity.sudoku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 重点表达句子数据
 */
data class KeyExpressionSentence(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("news_id")
    val newsId: Int = 0,
    @SerializedName("words")
    val words: String = "",
    @SerializedName("analyse")
    val analyse: String = "",
    @SerializedName("en")
    val en: String = "",
    @SerializedName("cn")
    val cn: String = "",
    @SerializedName("begin")
    val begin: Long = 0,
    @SerializedName("end")
    val end: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(newsId)
        parcel.writeString(words)
        parcel.writeString(analyse)
        parcel.writeString(en)
        parcel.writeString(cn)
        // begin and end are Longs, so they are written with writeLong; the reader must use
        // readLong at the matching positions.
        parcel.writeLong(begin)
        parcel.writeLong(end)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeyExpressionSentence> {
            override fun createFromParcel(parcel: Parcel): KeyExpressionSentence {
                // The arguments are positional, in the order id, newsId, words, analyse, en, cn,
                // begin, end, so reordering the constructor or the writes breaks decoding. A null
                // string read becomes an empty string.
                return KeyExpressionSentence(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<KeyExpressionSentence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
