package com.quaviza.activity.reciteWords.wordpk.entity

//pk_user	对手信息
//user	我的用户信息
//list	题目列表
data class PkData(val list: ArrayList<Question>, val pk_user: PkUser, val user: User)
