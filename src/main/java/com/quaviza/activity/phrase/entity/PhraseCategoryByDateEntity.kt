/*
 * Holds a day label, the phrases grouped under that day and a separate count.
 */
package com.quaviza.activity.phrase.entity

import com.evbedor.lib.entity.PhraseEntity
import java.util.ArrayList

data class PhraseCategoryByDateEntity(
    val day: String,
    val list: ArrayList<PhraseEntity>,
    val num: Int
)
