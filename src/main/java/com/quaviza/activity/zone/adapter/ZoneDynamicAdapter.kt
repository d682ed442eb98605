/*
 * Binds activity-feed records to list rows and sends a tap on a row's button to a screen.
 * onBindHolder fills the avatar, name, picture, time and title. It converts the title's [HL] and
 * [NA] markers to HTML with highlightText and then boldText before rendering. dynamicClickDo
 * branches on mode and, for modes 6 to 8, also on type. userEntity is set from outside and drives
 * the VIP icon of every row.
 */
package com.quaviza.activity.zone.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.smssdk.gui.R

import com.quaviza.MainActivity
import com.quaviza.activity.ReadArticleActivity
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.T7Activity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.activity.zone.ZoneDynamicEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.entity.UserEntity
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.VipStatusUtil
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

/**
 *  动态
 */
class ZoneDynamicAdapter : BaseArrayRecyclerAdapter<ZoneDynamicEntity>() {
    private var currentItem: ZoneDynamicEntity? = null
    /**
     * When set, this single user decides the VIP icon on every row; the record's own is_vip and
     * is_platinum fields are not read.
     */
    var userEntity: UserEntity? = null
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ZoneDynamicEntity?, position: Int) {
        val ivAvatar = holder.obtainView(R.id.iv_avatar) as RoundedImageView
        val ivVIP = holder.obtainView(com.velviria.R.id.iv_vip) as ImageView
        val tvDynamicTitle = holder.obtainView(com.velviria.R.id.tv_dynamic_title) as TextView
        val ivPic = holder.obtainView(com.velviria.R.id.iv_pic) as ImageView
        val tvTime = holder.obtainView(com.velviria.R.id.tv_dynamic_time) as TextView
        val tvUsername = holder.obtainView(com.velviria.R.id.tvUsername) as TextView
        val tvGo = holder.obtainView(com.velviria.R.id.tv_go) as TextView
        t?.let {
            tvUsername.text = it.user_name
            Images.getInstance().displayHeader(t.icon, ivAvatar)
            // Hidden first so that a recycled row never keeps an icon from an earlier bind when
            // userEntity is null.
            ivVIP.visibility = View.GONE
            userEntity?.let { user->
                VipStatusUtil.initVipIcon(ivVIP, user)
            }
            // TextUtils.isEmpty also returns true for null, so a missing URL hides the picture
            // too. The image load below still runs.
            ivPic.visibility = if (TextUtils.isEmpty(t.img)) View.GONE else View.VISIBLE
            // Highlighting runs before bolding, so a bold span can wrap a highlight: [NA]a
            // [HL]b[HL][NA] becomes <strong>a <span ...>b</span></strong>. API 24 and later use
            // the flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDynamicTitle.text = Html.fromHtml(boldText(highlightText(t.title)), Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvDynamicTitle.text = Html.fromHtml(boldText(highlightText(t.title)))
            }
            Images.getInstance().displayRound(t.img, ivPic, Utils.dp2px(6))
            // dateline is in seconds and TimeUtils takes milliseconds, so 90 becomes 90000.
            tvTime.text =TimeUtils.getDisplayTime(t.dateline * 1000)
            tvGo.text ="去学习"
            // Set again on every bind so the listener captures this row's record, not one from an
            // earlier use of the recycled view.
            tvGo.setOnClickListener {
                currentItem = t
                dynamicClickDo(it.context,t)
            }
        }
    }

    /**
     * 查看大家学什么 规则
     */
    private fun dynamicClickDo(context: Context, it: ZoneDynamicEntity) {
        // Modes outside 1 to 9 match no branch, so the tap does nothing.
        when (it.mode) {
            1 -> {
                // The course tab is switched only if a MainActivity instance is found. The stack
                // call below runs either way.
                var activity = AppManager.getActivity(MainActivity::class.java)
                if (activity != null) (activity as MainActivity).positionCourseTab()
                AppManager.getAppManager().finishAllActivity(MainActivity::class.java)
            }
            2 -> ReadArticleActivity.launch(context)
            3 -> MemorizingWordHomeActivity.launch(context)
            4 -> AllVideosActivity.launch(context)
            5 -> PhoneticHomeListActivity.launch(context)
            6, 7, 8 -> {
                // Before entering, type 7 closes any T7Activity and types 3 and 4 close
                // T34Activity. Other types close nothing.
                if (it.type == 7) {
                    AppManager.getAppManager().finishActivity(T7Activity::class.java)
                } else if (it.type == 3 || it.type == 4) {
                    AppManager.getAppManager().finishActivity(T34Activity::class.java)
                }
                val channel = Channel()
                channel.catid = it.catid
                channel.news_id = it.news_id
                channel.title = it.news_title
                channel.playurl = it.playurl
                channel.thumb = it.thumb
                channel.type = it.type
                channel.read_type = it.read_type
                channel.lmpic = it.thumb
                ArticleManager.enterAD(context, channel)
            }
            9 -> OtherDubbingHomeActivity.launch(context, it.log_id)
        }
    }

    private fun boldText(text: String): String {
        var text = text
        // The lazy quantifier pairs markers in order, so [NA]a[NA]b[NA]c[NA] yields a and c and
        // leaves b plain. A lone marker stays as text.
        val matchResults = "\\[NA](.*?)\\[NA]".toRegex().findAll(text)
        for (matchResult in matchResults) {
            if (matchResult.groupValues.size > 1) {
                // replaceFirst swaps the literal matched text, so identical pairs are converted
                // one per match, from left to right.
                text = text.replaceFirst(matchResult.groupValues[0], ("<strong>" + matchResult.groupValues[1]).toString() + "</strong>")
            }
        }
        return text
    }

    private fun highlightText(text: String): String {
        var text = text
        // Pairs [HL] markers the same way as boldText, but wraps each pair in a colored span.
        val matchResults = "\\[HL](.*?)\\[HL]".toRegex().findAll(text)
        for (matchResult in matchResults) {
            if (matchResult.groupValues.size > 1) {
                text = text.replaceFirst(matchResult.groupValues[0], ("<span style='color:#ff9900'>" + matchResult.groupValues[1]).toString() + "</span>")
            }
        }
        return text
    }

    override fun bindView(viewType: Int): Int {
        return com.velviria.R.layout.item_user_zone_dynamic
    }
}
