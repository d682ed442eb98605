package com.quaviza.activity.paper.dictation.entity

import androidx.annotation.Keep

/**
 * One user's entry in a dictation record list, with their score.
 */
@Keep
data class DictationRecordEntity(

    /**参考听力时间*/
    val dateline: Long,
    /**听力名称*/
    val exam_name: String,
    /**考试等级*/
    val exam_type: Int,
    /**用户头像*/
    val icon: String,
    /** 得分等级*/
    val level: Int,
    /** 得分*/
    val point: Int,
    /** 用户ID*/
    val user_id: String,
    /** 用户名*/
    val user_name: String
)
