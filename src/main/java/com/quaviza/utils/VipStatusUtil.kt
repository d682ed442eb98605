/*
 * Turns membership fields, held on BaseApplication or on a given UserEntity, into a badge image on
 * an ImageView and, for the current user, a status line on a TextView. Three tiers are checked in
 * a fixed order: changxue first, then platinum, then the basic vip flag. A user flagged for
 * several tiers is shown only as the first one that matches. A negative end time picks the
 * lifetime drawable before any day count is looked at. End times are compared in seconds against
 * JVolleyUtils' current time in milliseconds divided by 1000.
 */
package com.quaviza.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.entity.UserEntity
import com.quaviza.http.JVolleyUtils
import com.velviria.R
import kotlin.math.abs
import kotlin.math.ceil

class VipStatusUtil {

    companion object {

        fun initVipStatus(ivVipPic: ImageView, tvVipDuration: TextView) {
            val vip = BaseApplication.getInstance().isVip == 1
            val vipEndTime = BaseApplication.getInstance().end_time
            // Seconds left are divided by 86400 and rounded up, so any part of a day counts as a
            // whole day. For example, an end time 100,000 s ahead gives 100000 / 86400 ≈ 1.16,
            // ceiled to 2. An end time 3,600 s ahead ceils to 1. A past end time gives a negative
            // value that coerceAtLeast clamps to 0. All three tiers are computed up front, though
            // at most one is shown.
            val vipDurationDay = ceil((vipEndTime - JVolleyUtils.getInstance().currentTimeMillis() / 1000.0) / 86400).coerceAtLeast(0.0).toInt()

            val changxue = BaseApplication.getInstance().is_changxue == 1
            val changxueEndTime = BaseApplication.getInstance().changxue_end_time
            val changxueDurationDay = ceil((changxueEndTime - JVolleyUtils.getInstance().currentTimeMillis() / 1000.0) / 86400).coerceAtLeast(0.0).toInt()

            val platinum = BaseApplication.getInstance().is_platinum == 1
            val platinumEndTime = BaseApplication.getInstance().platinum_end_time
            val platinumDurationDay = ceil((platinumEndTime - JVolleyUtils.getInstance().currentTimeMillis() / 1000.0) / 86400).coerceAtLeast(0.0).toInt()


            if (BaseApplication.getInstance().isLogin) {
                if (changxue) {
                    ivVipPic.visibility = View.VISIBLE
                    // This is checked before the day count because a negative end time would
                    // otherwise clamp to 0 days and show the expires-today text.
                    if (changxueEndTime < 0) {
                        ivVipPic.setImageResource(R.drawable.ic_changxue_forever)
                        tvVipDuration.text = "畅学终身VIP"
                    } else {
                        ivVipPic.setImageResource(R.drawable.ic_vip_changxue)
                        // Only counts above 1 show the remaining-days text. A count of 1 covers
                        // anything up to 24 hours left, and it falls to the expires-today text
                        // along with 0.
                        if (changxueDurationDay > 1) {
                            tvVipDuration.text = "畅学会员剩余$changxueDurationDay" + "天"
                        } else {
                            tvVipDuration.text = "畅学会员今日到期"
                        }
                    }
                } else if (platinum) {
                    ivVipPic.visibility = View.VISIBLE
                    if (platinumEndTime < 0) {
                        ivVipPic.setImageResource(R.drawable.ic_baijin_forver)
                        tvVipDuration.text = "白金终身VIP"
                    } else {
                        ivVipPic.setImageResource(R.drawable.ic_baijin)
                        if (platinumDurationDay > 1) {
                            tvVipDuration.text = "白金会员剩余$platinumDurationDay" + "天"
                        } else {
                            tvVipDuration.text = "白金会员今日到期"
                        }
                    }
                } else if (vip) {
                    ivVipPic.visibility = View.VISIBLE
                    if (vipEndTime < 0) {
                        ivVipPic.setImageResource(R.drawable.ic_vip_forever)
                        tvVipDuration.text = "基础终身VIP"
                    } else {
                        ivVipPic.setImageResource(R.drawable.svg_mine_vip)
                        if (vipDurationDay > 1) {
                            tvVipDuration.text = "会员剩余" + vipDurationDay + "天"
                        } else {
                            tvVipDuration.text = "会员今日到期"
                        }
                    }
                } else {
                    // No tier is active, so the badge is hidden and the text depends on
                    // expire_time. An expire_time of 0 shows the never-opened text.
                    ivVipPic.visibility = View.GONE

                    if (BaseApplication.getInstance().expire_time != 0L) {
                        val todayZero = DateTools.getTodayZero() / 1000
                        // This is the difference in seconds between expire_time and the
                        // DateTools.getTodayZero() value divided by 1000. A value from 1 to 86399
                        // shows the plain expired text. A negative value counts whole days past:
                        // for example, -90,000 gives 90000 / 86400 = 1 by Long division, plus 1,
                        // so 2 days.
                        val differTimeSecond = BaseApplication.getInstance().expire_time - todayZero
                        tvVipDuration.text = if (differTimeSecond in 1..86399) {
                            "会员已过期"
                        } else {
                            if (differTimeSecond < 0) {
                                "会员过期" + ((abs(differTimeSecond)/ 60 / 60 / 24) + 1) + "天"
                            } else {
                                // Any other difference, meaning exactly 0 or 86400 and above,
                                // returns from the method and leaves the TextView's current text
                                // as it is.
                                return
                            }
                        }
                    } else {
                        tvVipDuration.text = "您还未开通会员"
                    }
                }
            } else {
                // When logged out, only the text is set, to a login prompt. The badge's visibility
                // and image are not touched on this path.
                tvVipDuration.text = "立即登录 记录学习轨迹"
            }
        }

        //vip图标
        fun initVipIcon(ivVipPic: ImageView, t: UserEntity) {
            // This uses the same tier order as initVipStatus but reads from the passed UserEntity,
            // so it can badge any user. No login state is consulted and no text is set.
            val vip = t.isVip == 1
            val changxue = t.is_changxue == 1
            val platinum = t.is_platinum == 1
            if (changxue) {
                ivVipPic.visibility = View.VISIBLE
                if (t.end_time < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_changxue_forever)
                } else {
                    ivVipPic.setImageResource(R.drawable.ic_vip_changxue)
                }
            } else if (platinum) {
                ivVipPic.visibility = View.VISIBLE
                if (t.end_time < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_baijin_forver)
                } else {
                    ivVipPic.setImageResource(R.drawable.ic_baijin)
                }
            } else if (vip) {
                ivVipPic.visibility = View.VISIBLE
                if (t.end_time < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_vip_forever)
                } else {
                    ivVipPic.setImageResource(R.drawable.svg_mine_vip)
                }
            } else {
                ivVipPic.visibility = View.GONE
            }
        }

        /**
         * This badges the current user from BaseApplication with the same tier order, but it never
         * changes visibility. A non-member gets the svg_mine_no_vip image instead of a hidden
         * view, and login state is not checked.
         */
        fun initSelfVipIcon(ivVipPic: ImageView) {
            val vip = BaseApplication.getInstance().isVip == 1
            val vipEndTime = BaseApplication.getInstance().end_time
            val changxue = BaseApplication.getInstance().is_changxue == 1
            val changxueEndTime = BaseApplication.getInstance().changxue_end_time
            val platinum = BaseApplication.getInstance().is_platinum == 1
            val platinumEndTime = BaseApplication.getInstance().platinum_end_time

            if (changxue) {
                if (changxueEndTime < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_changxue_forever)
                } else {
                    ivVipPic.setImageResource(R.drawable.ic_vip_changxue)
                }
            } else if (platinum) {
                if (platinumEndTime < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_baijin_forver)
                } else {
                    ivVipPic.setImageResource(R.drawable.ic_baijin)
                }
            } else if (vip) {
                if (vipEndTime < 0) {
                    ivVipPic.setImageResource(R.drawable.ic_vip_forever)
                } else {
                    ivVipPic.setImageResource(R.drawable.svg_mine_vip)
                }
            } else {
                ivVipPic.setImageResource(R.drawable.svg_mine_no_vip)
            }
        }
    }
}
