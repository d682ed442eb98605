package com.quaviza.beidanci.entity

//word	单词
data class WordsNum(val num: Int, val word: String)
