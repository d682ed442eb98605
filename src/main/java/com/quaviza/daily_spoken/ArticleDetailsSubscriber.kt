/*
 * Decides, from loaded article details, whether a lock overlay covers the explain-point screen.
 * While locked, the buy-once button sends a v9_news_deductkekegold request with the article's
 * news_id, which DeductKekeGoldCallback handles, and the upgrade button opens the VIP home screen.
 */
package com.quaviza.daily_spoken

import android.view.View
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.http.JVolleyUtils
import com.quaviza.observa.ProgressSubscriber

internal class ArticleDetailsSubscriber(private val activity: DailySpokenPeriodicalExplainPointActivity) : ProgressSubscriber<ArticleDetailsT34>(activity) {
    override fun onNext(articleDetails: ArticleDetailsT34) {
        // Locks only when all three hold: the screen is not periodical, isVip is exactly 0, and
        // handout_down is nonzero.
        if (!activity.isPeriodical && BaseApplication.getInstance().isVip == 0 && articleDetails.handout_down != 0) {
            activity.binding.deriveLock.visibility = View.VISIBLE
            // An empty listener makes the overlay clickable, so taps stop there.
            activity.binding.deriveLock.setOnClickListener { }
            activity.binding.tvBuyOnce.setOnClickListener { 
                val requestJO = JsonObject()
                requestJO.addProperty("news_id", activity.channel.news_id)
                JVolleyUtils.getInstance().send("v9_news_deductkekegold", requestJO, DeductKekeGoldCallback(activity))
            }
            activity.binding.ivUpgradeVip.setOnClickListener { VipHomeAct.launch(activity) }
        } else {
            activity.binding.deriveLock.visibility = View.GONE
        }
    }
}
