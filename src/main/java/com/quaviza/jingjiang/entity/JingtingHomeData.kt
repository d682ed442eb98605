/*
 * Groups the three lists one home payload carries: banner pictures, today's program items and
 * categories.
 */
package com.quaviza.jingjiang.entity

import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.RecommendPic

import java.util.ArrayList

data class JingtingHomeData(
		val banner_list: ArrayList<RecommendPic>,
		val today_list: ArrayList<ProgramDetailItem>,
		val cate_list: ArrayList<CateItem>
)
