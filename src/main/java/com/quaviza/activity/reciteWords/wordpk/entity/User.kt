package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The signed-in player of a word PK as the server pairs them: avatar, name and rank title. */
@Parcelize
data class User(val icon: String = "", val username: String = "", val rank_title: String = "") : Parcelable
