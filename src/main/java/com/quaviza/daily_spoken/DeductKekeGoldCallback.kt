/*
 * Handles the result of the coin-deduction request sent from the article lock overlay. On success
 * it reloads the article details, removes the lock and resumes playback when the article has
 * voice. On failure, after the base handling, it shows a dialog whose button opens the task center
 * and closes the dialog.
 */
package com.quaviza.daily_spoken

import android.view.View
import com.google.gson.JsonElement
import com.quaviza.activity.course.main.TaskCenterActivity
import com.quaviza.dialog.KekedouDialog
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.SimpleSubscriber
import com.velviria.R

internal class DeductKekeGoldCallback(private val activity: DailySpokenPeriodicalExplainPointActivity) : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
        ArticleManager.getArticleDetailsT34(activity.channel.news_id, 1, SimpleSubscriber())
        activity.binding.deriveLock.visibility = View.GONE
        // Playback resumes only when hasVoice is set; otherwise unlocking just reveals the
        // content.
        if (activity.hasVoice) {
            activity.msm.play()
        }
    }

    override fun onFailure(uError: UltimateError) {
        super.onFailure(uError)
        val kekedouDialog = KekedouDialog(activity.context,
                "可可豆不足，\n快努力学习赚取可可豆吧！",
                R.drawable.kekedou_lack_bg, true, "去赚可可豆", "") { _, dialog ->
            TaskCenterActivity.launch(activity.context)
            dialog.dismiss()
        }
        kekedouDialog.show()
    }
}
