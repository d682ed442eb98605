/*
 * Serves as the home screen of a word-reciting book: it reads the book id, level and term from the
 * launching intent, then loads a progress summary and a flattened chapter list for that book from
 * the server and renders them. The fields cid, partId, unitId, type and homeData are filled by
 * getHomeData and read later by onClick, nextChapter and findNextChapter, so buttons that start a
 * study session use whatever the last successful response set. A bus event on
 * "recite_word_change_book" swaps the book id and reloads both requests. Daily check-in runs in
 * two steps: todaySignInfo checks eligibility, then requestSign posts the sign record.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.WordCategoryActivity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.activity.reciteWords.WordSignDialog
import com.quaviza.activity.reciteWords.wordpk.WordPkHomeActivity
import com.quaviza.beidanci.dialog.AchievementDialog
import com.quaviza.beidanci.dialog.ReciteWordsSettingDialog
import com.quaviza.beidanci.entity.ChapterEntity
import com.quaviza.beidanci.entity.Child
import com.quaviza.beidanci.entity.ReciteWordHomeData
import com.quaviza.db.ReciteWordsRecordDb
import com.quaviza.entity.StatisticalType
import com.quaviza.fragment.SignStatisticalFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation
import com.quaviza.utils.SPUtil
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActivityReciteWordsHomeBinding
import kotlin.math.ceil

class ReciteWordsHomeActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; any extra the caller leaves out is
         * read back as 0.
         */
        fun launch(context: Context, cid: Int, level: Int, term: Int) {
            val intent = Intent(context, ReciteWordsHomeActivity::class.java)
                .putExtra("cid", cid)
                .putExtra("level", level)
                .putExtra("term", term)
            context.startActivity(intent)
        }
    }

    /**
     * Book id sent with every request on this screen; the book-change bus event overwrites it.
     */
    private var cid = 0
    /**
     * unitId, partId and type are copied from the last home response, so before the first response
     * arrives they are all 0.
     */
    private var unitId = 0
    private var partId = 0
    private var type = 0
    /**
     * Stays null until the first successful home request; the click handlers fall back to defaults
     * such as 0 or 1 while it is null.
     */
    private var homeData: ReciteWordHomeData? = null
    private lateinit var binding: ActivityReciteWordsHomeBinding
    private var level = 0
    private var term = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReciteWordsHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.StatusBarLightMode(this)
        // Missing extras fall back to 0, which is then sent as the book id.
        intent.apply {
            cid = getIntExtra("cid", 0)
            level = getIntExtra("level", 0)
            term = getIntExtra("term", 0)
        }

        //检查和发送未发送成功的单词复习统计
        WordReviewPendingLogStore.resendAll()

        binding.ivBack.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
        binding.ivSign.setOnClickListener(this)
        binding.tvChangeWordsBook.setOnClickListener(this)

        binding.tvTodayReview.setOnClickListener(this)
        binding.tvStart.setOnClickListener(this)
        binding.tvNewWordBook.setOnClickListener(this)
        binding.tvReciteWordStatistics.setOnClickListener(this)
        binding.tvWordLibrary.setOnClickListener(this)
        binding.tvReciteWordTraining.setOnClickListener(this)
        binding.tvReciteWordPk.setOnClickListener(this)
        binding.tvChapterList.setOnClickListener(this)
        binding.tvAchievement.setOnClickListener(this)
        binding.tvStar.setOnClickListener(this)
        binding.tvOldVersion.setOnClickListener(this)

        // Pull-to-refresh reloads only the summary, not the chapter list.
        binding.refreshLayout.setOnRefreshListener { getHomeData() }

        // A book change invalidates both the summary and the chapter list, since both are fetched
        // per cid, so both are requested again.
        RxStation.bus<Int>("recite_word_change_book").receive(object : RxStation.BuSubscriber<Int>() {
            override fun onReceive(t: Int) {
                cid = t
                getHomeData()
                getChapterList()
            }
        })
        getHomeData()
        getChapterList()
    }

    /**
     * Part id of the chapter just passed; the auto-advance branch of getHomeData opens part
     * lastPassedPartId + 1.
     */
    private var lastPassedPartId = 0

    private var rxBusEventConsumed = true

    /**
     * Compares against the part_num of the summary cached before the reload: with part_num 20,
     * partId 19 requests auto-advance and partId 20 only refreshes. If homeData is still null,
     * part_num counts as 0 and no advance is requested.
     */
    fun nextChapter(partId: Int) {
        lastPassedPartId = partId
        getHomeData(partId< (homeData?.part_num?:0))
    }


    /**
     * Posts cid to the book index endpoint. On success it caches the result, copies the session
     * ids into fields and redraws every panel. onFinish runs on both success and failure, so the
     * refresh spinner always stops and the settings dialog opens whenever its autoShow flag is
     * set.
     */
    fun getHomeData(nextChapter: Boolean = false) {
        val params = JsonObject()
        params.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_getwordsbookindex", params, object : RequestCallBack<ReciteWordHomeData>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                binding.refreshLayout.isRefreshing = false
                if (ReciteWordsSettingDialog.autoShow) {
                    ReciteWordsSettingDialog(this@ReciteWordsHomeActivity).show()
                }

            }

            override fun onSuccess(info: ResponseInfo<ReciteWordHomeData>?) {
                // Replaced even when the result is null, which makes later null-guarded clicks use
                // their defaults again.
                homeData = info?.result
                info?.result?.apply {
                    partId = partid
                    unitId = unitid
                    // The receiver is qualified because inside apply a bare type would refer to
                    // the response's own property.
                    this@ReciteWordsHomeActivity.type = type
                    binding.tvWordsBook.text = name + " " + sub_name
                    binding.tvStudyProgress.text = "本词书共${word_total}词，剩余${word_no_study}词。您已学习"
                    binding.tvStudyWordCount.text = "${word_study}"
                    // Only the number is enlarged to 20dp and bolded: for part_percent 45 the text
                    // is "45%\n学词进度" and both spans cover offsets 0 to 2.
                    val progressText = "${part_percent}%\n学词进度"
                    binding.tvProgress.text =
                        SpannableString(progressText).apply {
                            setSpan(
                                AbsoluteSizeSpan(20, true),
                                0,
                                "${part_percent}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                "${part_percent}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    // The span length comes from part_pass alone, so for "3/20" only "3" is styled
                    // and "/20" keeps the default size.
                    val passedText = "${part_pass}/${part_num}\n已通关数"
                    binding.tvPassedCount.text =
                        SpannableString(passedText).apply {
                            setSpan(
                                AbsoluteSizeSpan(20, true),
                                0,
                                "${part_pass}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                "${part_pass}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    // used_time is divided by 60 and rounded up, so 61 gives 2 and 0 gives 0; the
                    // span recomputes the same string to get its length.
                    val uncheckText = "${ceil(used_time / 60f).toInt()}min\n累计坚持"
                    binding.tvStudyTime.text =
                        SpannableString(uncheckText).apply {
                            setSpan(
                                AbsoluteSizeSpan(20, true),
                                0,
                                "${ceil(used_time / 60f).toInt()}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                "${ceil(used_time / 60f).toInt()}".length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    binding.tvStar.text = "${flowers_count}"
                    //今日复习
                    binding.tvTodayReview.text = "今日复习（${review_word_num}词）"

                    // While a redo is pending (redo_num > 0), the label shows the redo part
                    // instead of the current part.
                    binding.tvChapter.text = "第 ${if (redo_num > 0) redo_part else partid} 关 - ${word_num}个新词"
                    // The status text replaces the stars when flower is negative, or when a redo
                    // is pending with no redo part. INVISIBLE keeps the status view's space in the
                    // layout, while the star group is fully removed with GONE.
                    if (flower < 0 || (redo_num > 0 && redo_part == 0)) {
                        binding.tvChapterStatus.visibility = View.VISIBLE
                        binding.groupStar.visibility = View.GONE
                    } else {
                        binding.tvChapterStatus.visibility = View.INVISIBLE
                        binding.groupStar.visibility = View.VISIBLE
                        // There is no else branch, so a flower value above 3 leaves the star
                        // images as they were last drawn.
                        when (flower) {
                            0 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            1 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_unsel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            2 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_unsel)
                            }
                            3 -> {
                                binding.ivStar1.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar2.setImageResource(R.drawable.img_star_sel)
                                binding.ivStar3.setImageResource(R.drawable.img_star_sel)
                            }
                        }
                    }

                    // Auto-advance uses the freshly loaded part_num. With no redo part it opens
                    // the next part in order or shows a toast at the end; with a redo part it
                    // jumps to that part through the chapter list.
                    if (nextChapter) {
                        if (redo_part == 0) {
                            if (lastPassedPartId < part_num) {
                                ReciteWordPreviewActivity.launch(
                                    this@ReciteWordsHomeActivity,
                                    this@ReciteWordsHomeActivity.cid,
                                    unitId,
                                    lastPassedPartId + 1,
                                    this@ReciteWordsHomeActivity.type,
                                    redo_num
                                )
                            } else {
                                showToast("没有下一关了")
                            }
                        } else {
                            // This does nothing if the chapter list has not loaded yet or does not
                            // contain redo_part.
                            findNextChapter(redo_part)
                        }
                    }
                }


            }

        })
    }

    /**
     * Views are matched by reference against the binding, and an unmatched view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.ivSign) {
            //今日打卡
            todaySignInfo()
        } else if (v == binding.ivSetting) {
            //设置
            ReciteWordsSettingDialog(this).show()
        } else if (v == binding.tvChangeWordsBook) {
            //切换词书
            ChooseWordBookAct.launch(this)
        } else if (v == binding.tvChapterList) {
            //单词章节列表
            ChapterListActivity.launch(this, cid, homeData?.partid ?: 1, homeData?.redo_num ?: 0, homeData?.redo_part ?: 0)
        } else if (v == binding.tvNewWordBook) {
            //生词本
            WordCategoryActivity.launch(this)
        } else if (v == binding.tvReciteWordStatistics) {
            //背诵数据
            ReciteWordStatisticsActivity.launch(this)
        } else if (v == binding.tvWordLibrary) {
            //单词中心(单词表)
            ReciteWordTableActivity.launch(this, cid, level, term)
        } else if (v == binding.tvReciteWordTraining) {
            //单词训练
            var value = SPUtils.getInstance("recite_train_setting").getString("recite_train_setting_${JVolleyUtils.getInstance().userId}_${cid}")
            // A blank saved training setting for this user and book sends the user to category
            // selection first; otherwise training opens directly.
            if (value.isNullOrBlank()) {
                ReciteWordTrainingCategoryAct.launch(this, cid, 4)
            } else {
                ReciteWordTrainingAct.launch(this, cid)
            }
        } else if (v == binding.tvStart) {
            // Uses the ids from the last home response, so a tap before the first load passes
            // zeros.
            ReciteWordPreviewActivity.launch(this, cid, unitId, partId, type, homeData?.redo_num ?: 0)
            rxBusEventConsumed = true
        } else if (v == binding.tvTodayReview) {
            // Review is blocked only when data has loaded and the count is 0; while homeData is
            // null the review screen still opens.
            if (homeData != null && homeData!!.review_word_num == 0) {
                showToast("今日还没有待复习的单词哦")
                return
            }
            WordReviewTestActivity.launch(this, cid, partId, unitId, type, homeData?.redo_num ?: 0)

        } else if (v == binding.tvReciteWordPk) {
            //单词PK赛
            homeData?.apply {
                // Runs only after home data has loaded, because it needs the book name.
                WordPkHomeActivity.launch(this@ReciteWordsHomeActivity, name, this@ReciteWordsHomeActivity.cid.toString())
            }

        } else if (v == binding.tvAchievement) {
            //成就
            AchievementDialog(this).show()

        } else if (v == binding.tvStar) {
            //星星统计
            AchievementDialog(this).show()
        } else if (v == binding.tvOldVersion) {
            //旧版背单词
            val type = SPUtil.get("vocab_type_${JVolleyUtils.getInstance().userId}", 0)
            // A stored vocab type of 1 blocks the old version; otherwise the old screen opens and
            // this one closes.
            if (type == 1) {
                ToastUtils.showLongToast("教材不支持旧版本")
                return
            }
            MemorizingWordHomeActivity.launchOldVersion(this)
            finish()
        }
    }

    /**
     * Fetches today's check-in state, showing the progress dialog from onStart to onFinish.
     * Signing needs at least 2 levels finished today and a status other than 2; only then does
     * requestSign run, with the server's level count.
     */
    fun todaySignInfo() {
        val requestCallBack = object : RequestCallBack<JsonElement>() {
            override fun onStart() {
                super.onStart()
                showProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                // Force-unwraps the response and reads fields without null checks, so a missing
                // result or key throws here.
                val entity = info!!.result.asJsonObject
                val todayLevelCount = entity["today_level_count"].asInt
                val status = entity["status"].asInt //2是已签到
                if (todayLevelCount < 2) {
                    showToast("亲，您需要背完2关单词，才能打卡")
                    return
                }
                if (status == 2) {
                    showToast("今日已打卡，请勿重复打卡")
                    return
                }

                requestSign(todayLevelCount)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        }
        JVolleyUtils.getInstance().send("word_getusertodaysigninfo", requestCallBack)
    }

    /**
     * The study seconds come from the local record database, not from the server response, and the
     * level count is passed through from todaySignInfo.
     */
    private fun requestSign(todayLevelCount: Int) {
        //发送打卡请求
        val dbStudyInfo = ReciteWordsRecordDb.getInstance(this).todayCommitInfo
        val params = JsonObject()
        params.addProperty("type", StatisticalType.Word.methodType)
        params.addProperty("level_count", todayLevelCount)
        params.addProperty("seconds", dbStudyInfo.studyTime)

        val callBack: RequestCallBack<SignStatisticalFragment.SignStatistical> =
            object : RequestCallBack<SignStatisticalFragment.SignStatistical>() {
                override fun onStart() {
                    super.onStart()
                    showProgressDialog()
                }

                override fun onSuccess(info: ResponseInfo<SignStatisticalFragment.SignStatistical>?) {
                    // Saves the sign time in epoch seconds and the returned topData under a
                    // per-user key, then attaches the level count to the result so the dialog can
                    // show it.
                    SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000)
                    SPUtil.put("recite_word_day_num${userId}", info!!.result.topData)
                    info.result.mTodayLevelCount = todayLevelCount
                    WordSignDialog(context, info.result).show()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            }
        JVolleyUtils.getInstance().send("customer_studysign", params, callBack)
    }


    /**
     * Every chapter's child entries merged into one list; it is cleared only when a new response
     * succeeds, so a failed request keeps the previous book's list.
     */
    private val chapters = ArrayList<Child>()
    private fun getChapterList() {
        val params = JsonObject()
        params.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_getwordspartlist", params, object : RequestCallBack<List<ChapterEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<ChapterEntity>>?) {
                chapters.clear()
                (info?.result as List<ChapterEntity>?)?.forEach {
                    chapters.addAll(it.child)
                }
            }

        }, cid)
    }

    /**
     * Takes the first entry whose partid matches and launches with that entry's own cid, unitid
     * and type rather than the activity's fields; if no entry matches, it returns without any
     * message.
     */
    private fun findNextChapter(currentPartId: Int) {
        if (chapters.isEmpty()) return
        // currentPartId is looked up by partid in the flattened list.
        val chapter = chapters.firstOrNull { it.partid == currentPartId } ?: return
        ReciteWordPreviewActivity.launch(this, chapter.cid, chapter.unitid, chapter.partid, chapter.type, homeData?.redo_num ?: 0)
    }
}
