/*
 * Shows the stored dictation result for one channel's article: the score, the time taken, the
 * national rank, word counts and accuracy. It also uploads a result that has not been synced and
 * saves the rank the server returns. onCreate loads the result from FillingDbManager by news_id
 * and finishes at once if there is none; otherwise it fills the views through initData. rangeMode
 * is true when an OnlineDictationRangeActivity is open. In that mode nothing is uploaded, the rank
 * shows as "-" and the stored result is deleted when this screen is destroyed. The retry, review,
 * ranking and share buttons all work on the same fillingResult field.
 */
package com.quaviza.activity.sudoku

import android.os.Parcelable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.OnlineDictationRangeActivity
import com.quaviza.activity.speech.RankType
import com.quaviza.activity.speech.SpeechRankActivity
import com.quaviza.activity.speech.SpeechReviewActivity
import com.quaviza.activity.sudoku.entity.FillingDbManager
import com.quaviza.activity.sudoku.entity.FillingResult
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.Channel
import com.quaviza.entity.FightResult
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.ShareManager
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActivitySudokuReportBinding
import com.evbedor.lib.utils.DensityUtil
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 听写成绩界面
 */
class FillingReportActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in onCreate, before the range activity is finished further down, so the AppManager
     * lookup still finds it.
     */
    private var rangeMode = false
    /**
     * Stays null only until onCreate loads it, or when no record exists, in which case the
     * activity finishes.
     */
    private var fillingResult: FillingResult? = null
    private lateinit var channel: Channel
    private lateinit var binding: ActivitySudokuReportBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing channel extra throws here, so callers must use launch.
        channel = intent.getParcelableExtra(KEY_channel)!!
        binding = ActivitySudokuReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topTitle.text = "- 听写 -"
        rangeMode = AppManager.getActivity(OnlineDictationRangeActivity::class.java) != null
        BaseApplication.getInstance().player.reset()
        // Listeners are set before the result is loaded, so each one reads fillingResult through
        // ?. or a null check.
        initView()
        fillingResult = FillingDbManager.getInstance().getFillingResult(channel.news_id)
        if (fillingResult == null) {
            finish()
            return
        }
        // A negative used_time is replaced by 80 before it is shown or uploaded; a null used_time
        // throws here.
        if (fillingResult!!.used_time!! < 0) {
            fillingResult!!.used_time = 80
        }
        initData()
        // The upload runs only outside range mode and only while syncStatus is 0; a successful
        // upload sets it to 1, so reopening the report does not send the result again.
        if (!rangeMode && fillingResult != null) {
            if (fillingResult!!.syncStatus == 0) { //未上传
                commitResult()
            }
        }
        // Closes the range screen only after rangeMode has been read from it.
        val activity = AppManager.getActivity(OnlineDictationRangeActivity::class.java)
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Range-mode results are kept only while this screen is open; catid and article_id are
        // null if no result was loaded.
        if (rangeMode) {
            FillingDbManager.getInstance()
                .clearFillResult(fillingResult?.catid, fillingResult?.article_id)
        }
    }

    private fun initView() {
        binding.backBtn.setOnClickListener { finish() }
        binding.tvRepeat.setOnClickListener {
            // After confirmation, the stored result is deleted before a fresh
            // ArticleFillingActivity starts for the same channel.
            AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("重新挑战将清空该次所有听写记录，确定重新挑战吗？")
                .setNegativeButton("", null).setPositiveButton(
                    "确定"
                ) {
                    FillingDbManager.getInstance()
                        .clearFillResult(fillingResult?.catid, fillingResult?.article_id)
                    ArticleFillingActivity.launch(this, channel)
                    finish()
                }.show()
        }
        binding.nationalRanking.setOnClickListener(View.OnClickListener {
            // Range-mode results have no rank, so the ranking screen is not opened.
            if (rangeMode) return@OnClickListener
            SpeechRankActivity.launch(
                this, fillingResult?.article_id,
                RankType.TypeFilling
            )
        })
        binding.tvReview.setOnClickListener {
            SpeechReviewActivity.launch(
                this,
                fillingResult?.article_id,
                2
            )
        }
        binding.shareWeixinCircle.setOnClickListener(this)
        binding.shareWeixin.setOnClickListener(this)
        binding.shareQq.setOnClickListener(this)

        binding.shareSina.setOnClickListener(this)
    }

    /**
     * Sends a body of the form {"logs":[{...}]} to text_read_setarticlefilllog. On success it
     * copies the rank from the first FightResult, marks the result as synced, saves it outside
     * range mode and redraws through initData.
     */
    private fun commitResult() {
        val fr = fillingResult ?: return
        val arr = JsonArray()
        val `object` = JsonObject()
        `object`.addProperty("news_id", fr.article_id)
        `object`.addProperty("catid", fr.catid)
        `object`.addProperty("point", fr.score)

        `object`.addProperty("sent_count", fr.sent_count)
        `object`.addProperty("sent_complete", fr.sent_complete)

        `object`.addProperty("words_true", fr.words_true)
        `object`.addProperty("words_false", fr.words_false)
        `object`.addProperty("words_count", fr.words_count)
        // The server gets score as both point and accuracy, while initData shows the local
        // accuracy field.
        `object`.addProperty("accuracy", fr.score)
        `object`.addProperty("used_time", fr.used_time)

        `object`.addProperty("recom_num", 2)
        arr.add(`object`)
        val out = JsonObject()
        out.add("logs", arr)
        JVolleyUtils.getInstance().send(
            "text_read_setarticlefilllog", out,
            object : RequestCallBack<List<FightResult>>() {
                override fun onSuccess(info: ResponseInfo<List<FightResult>>) {
                    // A null or empty response changes nothing and leaves syncStatus at 0, so the
                    // upload is tried again the next time the report opens; a null rank on the
                    // first element throws.
                    if (info.result != null && !info.result.isEmpty()) {
                        fillingResult?.rank = info.result[0]?.rank!!
                        fillingResult?.syncStatus = 1
                        // commitResult is called only when rangeMode is false, so this save always
                        // runs in the shown code.
                        if (!rangeMode) {
                            FillingDbManager.getInstance().saveFillingResult(fillingResult)
                        }
                        initData()
                    }
                }

                override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                    ToastUtils.showShortToast("提交失败")
                }
            })
    }

    /**
     * Runs in onCreate and again after a successful upload, so the rank text is replaced once the
     * server returns it.
     */
    private fun initData() {
        val fr = fillingResult ?: return
        binding.point.text = fr.score.toString()
        // 22dp converted to pixels, used with the theme colour to style the numbers in the time
        // and rank texts.
        val size = DensityUtil.dip2px(this, 22f)
        @ColorInt val color = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        binding.fightTime.setText(
            SpannableUtils.setNumberColor(
                color,
                size,
                TimeUtils.getFormatMS(fr.used_time.toLong()) + "\n挑战用时"
            )
        )
        if (rangeMode) {
            binding.tvNoRanking.visibility = View.VISIBLE
            val nationalRanking = binding.nationalRanking
            // With no rank, only the first character "-" gets the colour and size spans, covering
            // range 0 to 1.
            val str: Spannable = SpannableString("-\t\n全国排名 >")
            str.setSpan(
                ForegroundColorSpan(color),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.setSpan(
                AbsoluteSizeSpan(size, false),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nationalRanking.text = str
        } else {
            binding.tvNoRanking.visibility = View.GONE
            binding.nationalRanking.setText(
                SpannableUtils.setNumberColor(
                    color,
                    size,
                    fillingResult!!.rank.toString() + "\t\n全国排名 >"
                )
            )
        }
        binding.completeCount.text = fr.words_count.toString()
        binding.correctCount.text = fr.words_true.toString()
        // toInt drops the fraction, so an accuracy of 87.9 is shown as "87%".
        binding.accuracy.text = "${fr.accuracy.toInt()}%"
    }

    /**
     * Builds the share content from the channel's catname and the score; the URL comes from
     * articleDetailsT34 and may be null. Any view that is not one of the four share buttons falls
     * back to WeChat.
     */
    override fun onClick(v: View) {
        if (fillingResult == null) return
        val link = AppShareEntity.getFillingShare(channel.catname, fillingResult!!.score)
        link.url = fillingResult?.articleDetailsT34?.shareurl
        when (v) {
            binding.shareWeixin -> ShareManager.shareSingle(this, SHARE_MEDIA.WEIXIN, link)
            binding.shareWeixinCircle -> ShareManager.shareSingle(
                this,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                link
            )
            binding.shareQq -> ShareManager.shareSingle(this, SHARE_MEDIA.QQ, link)
            binding.shareSina -> ShareManager.shareSingle(this, SHARE_MEDIA.SINA, link)
            else -> ShareManager.shareSingle(this, SHARE_MEDIA.WEIXIN, link)
        }
    }

    companion object {
        private const val KEY_channel = "channel"

        /**
         * 启动Activity
         *
         * @param context Context
         */
        @JvmStatic
        fun launch(context: Context, channel: Channel?) {
            val intent = Intent(context, FillingReportActivity::class.java)
            // Channel must be Parcelable, and a null channel throws at this cast before the
            // activity starts.
            intent.putExtra(KEY_channel, channel as Parcelable)
            context.startActivity(intent)
        }
    }
}
