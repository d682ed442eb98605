/*
 * Defines a Parcelable record for one sentence audio item: its Chinese and English text, media
 * links and sizes, cost and VIP flags, and a word with its meaning. writeToParcel writes every
 * property in declaration order, and the Parcel constructor reads them back in that same order.
 * When Android unmarshals an instance, it calls CREATOR.createFromParcel, which uses that
 * constructor.
 */
package com.quaviza.beidanci.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The nullable String properties default to "" only when the primary constructor is called
 * directly; a Parcel read can set them to null. Only cn and en are non-null Strings.
 */
data class SentenceMp3(
    val catid: Int,
    val catname: String? = "",
    val cn: String,
    val dateline: Int,
    val dir_type: Int,
    val download: String? = "",
    val downloadcost: Int,
    val en: String,
    val end: Int,
    val hits: Int,
    val id: String? = "",
    val is_free: Int,
    val ismp4srt: Int,
    val mp3byte: Int,
    val mp3len: String? = "",
    val mp3size: Double,
    val news_id: String? = "",
    val picture: String? = "",
    val playcost: Int,
    val playurl: String? = "",
    val read_type: Int,
    val shareurl: String? = "",
    val sid: Int,
    val sort: Int,
    val start: Int,
    val switch: Int,
    val thumb: String? = "",
    val title: String? = "",
    val total: Int,
    val type: Int,
    val updatetime: String? = "",
    val video_thumb: String? = "",
    val vip_free: Int,
    val vip_type: Int,
    val viewHeight: Int,
    val voice: String? = "",
    val source: String? = "",
    val word: String? = "",
    val meaning: String? = ""
) : Parcelable {
    /**
     * The argument order must match writeToParcel call for call, because a Parcel holds no field
     * names. A mismatch shifts every later value into the wrong property or reads the wrong type.
     * The !! on cn and en holds because writeToParcel writes them from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field to the Android framework, which
     * looks up that field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SentenceMp3> {
        override fun createFromParcel(parcel: Parcel): SentenceMp3 {
            return SentenceMp3(parcel)
        }

        /**
         * The array starts with every slot null, which is why the element type is SentenceMp3?.
         */
        override fun newArray(size: Int): Array<SentenceMp3?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * To add or reorder a property, change this method and the Parcel constructor together,
     * keeping the same position and type in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(catid)
        parcel.writeString(catname)
        parcel.writeString(cn)
        parcel.writeInt(dateline)
        parcel.writeInt(dir_type)
        parcel.writeString(download)
        parcel.writeInt(downloadcost)
        parcel.writeString(en)
        parcel.writeInt(end)
        parcel.writeInt(hits)
        parcel.writeString(id)
        parcel.writeInt(is_free)
        parcel.writeInt(ismp4srt)
        parcel.writeInt(mp3byte)
        parcel.writeString(mp3len)
        // mp3size is the only Double, so it needs writeDouble here and readDouble at the matching
        // position.
        parcel.writeDouble(mp3size)
        parcel.writeString(news_id)
        parcel.writeString(picture)
        parcel.writeInt(playcost)
        parcel.writeString(playurl)
        parcel.writeInt(read_type)
        parcel.writeString(shareurl)
        parcel.writeInt(sid)
        parcel.writeInt(sort)
        parcel.writeInt(start)
        parcel.writeInt(switch)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeInt(total)
        parcel.writeInt(type)
        parcel.writeString(updatetime)
        parcel.writeString(video_thumb)
        parcel.writeInt(vip_free)
        parcel.writeInt(vip_type)
        parcel.writeInt(viewHeight)
        parcel.writeString(voice)
        parcel.writeString(source)
        parcel.writeString(word)
        parcel.writeString(meaning)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
