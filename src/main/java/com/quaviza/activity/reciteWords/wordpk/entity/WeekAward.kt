package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Last week's (or month's) word-PK reward: the place reached and the coins awarded. */
@Parcelize
data class WeekAward(val rank: Int = 0, val award: Int = 0) : Parcelable
