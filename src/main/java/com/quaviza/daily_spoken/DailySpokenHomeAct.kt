package com.quaviza.daily_spoken

import android.content.Context

/**
 * Entry of the daily-spoken column (英语口播) from the menus, the VIP home and system messages. The
 * column's home is DailySpokenCategoryHomeAct for the column's catid, the same screen a subscription
 * to the column opens.
 */
class DailySpokenHomeAct {
    companion object {
        /** catid of the daily-spoken column. */
        const val CATID = "18210"

        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) return
            DailySpokenCategoryHomeAct.launch(context, CATID, 0, 0, false)
        }
    }
}
