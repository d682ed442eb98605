package com.quaviza.activity.reciteWords.wordpk.entity

//ruler	Array
data class PkRulesData(val ruler: List<Ruler>)
