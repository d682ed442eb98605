package com.quaviza.activity.morningreading.entity

import com.quaviza.entity.RecommendPic

/**
 * banner_list is the only list typed nullable, so callers must handle null there. is_sign,
 * user_sign_cnt and today_sign_num are var, so they can change in place.
 */
data class MorningReadingHomeEntity(val banner_list: List<RecommendPic>?, val buy_info: BuyInfo, val des_url: String, val subscribe_id: String, val exam: Int, val is_mvip: Int, var is_sign: Int, val join_num: Int, val list_0: List<MorningReadingEntity>, val list_1: List<MorningReadingEntity>, var today_sign_num: Int, val user_avg_point: Int, var user_sign_cnt: Int,var period:Int,var buy_period: Int,var formal_start_time:Long,var  lesson_list: List<MorningReadingLesson>)
