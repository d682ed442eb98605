package com.quaviza.activity.reciteWords.wordpk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One word-PK question: the prompt (word, sentence question with its Chinese cn, or picture) by
 * type, four options (text or image url), the answer as option key "0".."3", the word's meaning
 * (abstract) and the opponent's recorded answer for it (pk_res).
 */
@Parcelize
data class Question(
    val type: Int = 0,
    val question_desc: String = "",
    val word: String = "",
    val abstract: String = "",
    val question: String = "",
    val cn: String = "",
    val picture: String? = null,
    val option1: String = "",
    val option2: String = "",
    val option3: String = "",
    val option4: String = "",
    val answer: String = "",
    val pk_res: PkRes = PkRes(0, 0, 0)
) : Parcelable
