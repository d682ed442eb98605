/*
 * Shows the report for one finished sudoku challenge: score, time used, national rank, completed
 * and correct word counts, and accuracy. It also offers retry, ranking, review and sharing.
 * onCreate reads the Channel extra, resets the application's player, wires the clicks, then loads
 * the stored SudokuResult from the local database and closes the screen if none exists. A result
 * whose syncStatus is 0 is uploaded by commitResult. A non-empty reply writes the returned rank
 * and syncStatus 1 back to the database and redraws through initData. All handlers share
 * sudokuResult, so until it loads, sharing does nothing and ranking or review get a null article
 * id.
 */
package com.quaviza.activity.sudoku

import android.os.Parcelable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.speech.RankType
import com.quaviza.activity.speech.SpeechRankActivity
import com.quaviza.activity.speech.SpeechReviewActivity
import com.quaviza.arch.DatabaseCreator
import com.quaviza.arch.entity.SudokuResult
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.FightResult
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.ShareManager
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActivitySudokuReportBinding
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.observa.SimpleSubscriber
import com.news.utils.JsonFactory
import com.umeng.socialize.bean.SHARE_MEDIA

class SudokuReportActivity : BaseActivity(), View.OnClickListener {
    lateinit var channel: Channel
    private lateinit var binding: ActivitySudokuReportBinding
    /**
     * Null until the database callback delivers a result; initData, commitResult and onClick
     * return early while it is null.
     */
    var sudokuResult: SudokuResult? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The channel extra is required: launch always puts it, and the !! throws if the activity
        // is started some other way.
        channel = intent.getParcelableExtra(KEY_channel)!!
        binding = ActivitySudokuReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseApplication.getInstance().player.reset()
        initView()
        DatabaseCreator.getInstance().getSudokuResult(channel.news_id, object : SimpleSubscriber<SudokuResult>() {
            override fun onNext(result: SudokuResult?) {
                if (result == null) {
                    finish()
                    return
                }
                sudokuResult = result
                // A negative stored time is replaced by 80 before it is displayed or uploaded, so
                // a value of -1 is shown and sent as 80.
                if (sudokuResult?.used_time!! < 0) {
                    sudokuResult?.used_time = 80
                }
                initData()
                // Only unsynced results are uploaded; after a successful upload syncStatus is 1
                // and stored, so reopening the report does not send it again.
                if (sudokuResult != null && sudokuResult!!.syncStatus == 0) {
                    commitResult()
                }
            }
        })
    }

    private fun initView() {
        binding.backBtn.setOnClickListener { finish() }
        binding.tvRepeat.setOnClickListener {
            AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("重新挑战将清空该次所有九宫格挑战记录，确定重新挑战吗？")
                    .setNegativeButton("", null)
                    .setPositiveButton("确定") {
                        // Clearing runs in order: speech results for the article first, then the
                        // sudoku result inside that callback, then the challenge is relaunched and
                        // this report closes.
                        DatabaseCreator.getInstance().clearSpeechResult(sudokuResult?.article_id, object : com.quaviza.observa.SimpleSubscriber<Int>() {
                            override fun onNext(integer: Int) {
                                DatabaseCreator.getInstance().clearSudokuResult(sudokuResult?.article_id)
                                // With no loaded result the records are still cleared, but the
                                // screen stays open instead of relaunching the challenge.
                                if (sudokuResult == null) {
                                    return
                                }
                                sudokuResult!!.articleDetailsT34 = JsonFactory.fromJson(sudokuResult!!.result, ArticleDetailsT34::class.java)
                                ArticleSudokuActivity.launch(getThis(), channel)
                                finish()
                            }
                        })
                    }.show()
        }
        binding.nationalRanking.setOnClickListener {
            SpeechRankActivity.launch(this,
                    sudokuResult?.article_id, RankType.TypeSudoku)
        }
        binding.tvReview.setOnClickListener { SpeechReviewActivity.launch(this, sudokuResult?.article_id, 1) }
        binding.shareWeixinCircle.setOnClickListener(this)
        binding.shareWeixin.setOnClickListener(this)
        binding.shareQq.setOnClickListener(this)
        binding.shareSina.setOnClickListener(this)
    }

    private fun commitResult() {
        if (sudokuResult == null) return
        // The server takes a "logs" array; here it always holds exactly one entry built from the
        // current result.
        val logs = JsonArray()
        val log = JsonObject()
        log.addProperty("news_id", sudokuResult!!.article_id)
        log.addProperty("catid", sudokuResult!!.catid)
        log.addProperty("point", sudokuResult!!.score)
        log.addProperty("sent_count", sudokuResult!!.sent_count)
        log.addProperty("sent_complete", sudokuResult!!.sent_complete)
        log.addProperty("words_true", sudokuResult!!.words_true)
        log.addProperty("words_false", sudokuResult!!.words_false)
        log.addProperty("words_count", sudokuResult!!.words_count)
        log.addProperty("accuracy", sudokuResult!!.accuracy)
        log.addProperty("used_time", sudokuResult!!.used_time)
        log.addProperty("recom_num", 2)
        logs.add(log)
        val data = JsonObject()
        data.add("logs", logs)
        JVolleyUtils.getInstance().send("text_read_setarticlesudokulog", data, object : RequestCallBack<List<FightResult>>() {
            override fun onSuccess(info: ResponseInfo<List<FightResult>>) {
                if (info.result != null) {
                    // Only the first entry's rank is used. An empty list
                    // stores nothing and leaves syncStatus at 0, so the upload is tried again next
                    // time.
                    val result = info.result as List<FightResult?>
                    if (!result.isEmpty()) {
                        if (sudokuResult != null) {
                            // The server's rank replaces the locally stored one, and initData
                            // below shows it.
                            sudokuResult!!.rank = result[0]?.rank!!
                        }
                        if (sudokuResult != null) {
                            sudokuResult!!.syncStatus = 1
                        }
                        // Persisting the result with syncStatus 1 is what stops onCreate from
                        // uploading it again next time.
                        DatabaseCreator.getInstance().insertSudokuResult(sudokuResult, null)
                        initData()
                    }
                }
            }

            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                // On failure nothing is stored and syncStatus stays 0, so the upload is retried
                // the next time the report opens.
                ToastUtils.showShortToast("提交失败")
            }
        })
    }

    private fun initData() {
        if (sudokuResult == null) return
        binding.point.text = sudokuResult!!.score.toString()
        // The 22dp size, converted to pixels, and the theme color go to
        // SpannableUtils.setNumberColor, which styles the number in each two-line label.
        val hintSpaceSize = DensityUtil.dip2px(this, 22.toFloat())
        val color = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        binding.fightTime.text = SpannableUtils.setNumberColor(color, hintSpaceSize,
                TimeUtils.getFormatMS(sudokuResult!!.used_time.toLong()).toString() + "\n" + "挑战用时")
        binding.nationalRanking.text = SpannableUtils.setNumberColor(color, hintSpaceSize,
                "" + sudokuResult!!.rank.toString() + "\t\n" + "全国排名 >")
        binding.completeCount.text = sudokuResult!!.words_count.toString()
        binding.correctCount.text = sudokuResult!!.words_true.toString()
        // toInt drops any fraction, so an accuracy of 87.9 is shown as "87%".
        binding.accuracy.text = sudokuResult!!.accuracy.toInt().toString() + "%"
    }

    override fun onClick(v: View) {
        if (sudokuResult == null) return
        // The share link comes from articleDetailsT34, which onCreate never sets, so the url stays
        // null unless the details were parsed elsewhere.
        val share = AppShareEntity.getSudokuShare(channel.catname, sudokuResult!!.score)
        share.url = sudokuResult?.articleDetailsT34?.shareurl
        var plat: SHARE_MEDIA
        // Views are matched against the four share buttons; any other view falls back to WeChat.
        when (v) {
            binding.shareWeixin -> plat = SHARE_MEDIA.WEIXIN
            binding.shareWeixinCircle -> plat = SHARE_MEDIA.WEIXIN_CIRCLE
            binding.shareQq -> plat = SHARE_MEDIA.QQ
            binding.shareSina -> plat = SHARE_MEDIA.SINA
            else -> plat = SHARE_MEDIA.WEIXIN
        }
        ShareManager.shareSingle(this, plat, share)
    }

    companion object {
        private val KEY_channel = "channel"

        /**
         * JvmStatic lets Java callers use SudokuReportActivity.launch directly; the Parcelable
         * cast selects the Parcelable putExtra overload that onCreate reads back with
         * getParcelableExtra.
         */
        @JvmStatic
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, SudokuReportActivity::class.java)
            intent.putExtra(KEY_channel, channel as Parcelable)
            context.startActivity(intent)
        }
    }
}
