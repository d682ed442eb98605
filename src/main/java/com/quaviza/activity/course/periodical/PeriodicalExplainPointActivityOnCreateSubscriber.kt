/*
 * Decides, once article details arrive, whether the explain-point screen shows its derive lock
 * overlay; when shown, its buttons share an invite on WeChat or open the VIP page.
 */
package com.quaviza.activity.course.periodical

import android.view.View

import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.manager.ShareManager
import com.quaviza.observa.ProgressSubscriber
import com.umeng.socialize.bean.SHARE_MEDIA

class PeriodicalExplainPointActivityOnCreateSubscriber : ProgressSubscriber<ArticleDetailsT34> {
    private val activity: PeriodicalExplainPointActivity
    constructor(activity: PeriodicalExplainPointActivity) : super(activity) {
        this.activity = activity
    }


    override fun onNext(articleDetails: ArticleDetailsT34?) {
        // Short-circuiting means articleDetails is only dereferenced for a non-periodical, non-VIP
        // user; such a user with handout_down 1 sees the lock.
        if (activity.isPeriodical || (BaseApplication.getInstance().isVip != 0 || articleDetails!!.handout_down == 0)) {
            activity.binding.deriveLock.visibility = View.GONE
        } else {
            activity.binding.deriveLock.visibility = View.VISIBLE
            // The empty listener makes the overlay clickable, so taps on it do not reach views
            // beneath.
            activity.binding.deriveLock.setOnClickListener {

            }
            activity.binding.tvBuyOnce.setOnClickListener {
                ShareManager.shareSingle(activity, SHARE_MEDIA.WEIXIN, AppShareEntity.getInviteFriendsShare())
            }
            activity.binding.ivUpgradeVip.setOnClickListener {
                VipHomeAct.launch(activity)
            }
        }
    }
}
