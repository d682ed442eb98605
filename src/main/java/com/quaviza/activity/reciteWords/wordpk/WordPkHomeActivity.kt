/*
 * Shows the word PK home screen for one book and its rank list. The book name and cid come from
 * the launching Intent. It then loads the user's PK stats from "word_getuserwordpkcnt" and the
 * weekly ranking, and draws them. The stats are kept in homeData, which the share and start
 * buttons read. Two tabs switch the list between the weekly and rank-sort requests, both feeding
 * one adapter behind a progress dialog. A "word_setwordpklog" bus event replaces homeData and
 * redraws the header without a new request.
 */
package com.quaviza.activity.reciteWords.wordpk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.main.TaskCenterActivity
import com.quaviza.activity.reciteWords.wordpk.adapter.WordPkRankAdapter
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkMonthRewardDialog
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkShareDialog
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkTipDialog
import com.quaviza.activity.reciteWords.wordpk.dialog.WordPkWeekRewardDialog
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkHomeData
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkRankData
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.ActivityWordPkHomeBinding
import com.evbedor.lib.utils.Images

class WordPkHomeActivity : BaseActivity() {

    /**
     * Stays null until getHomeData succeeds or a bus event arrives, so taps on share or start do
     * nothing until then.
     */
    private var homeData: WordPkHomeData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordPkHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity is started without these extras; launch() always puts
        // both.
        bookName = intent.getStringExtra("bookName")!!
        cid = intent.getStringExtra("cid")!!

        binding.ivBack.setOnClickListener { finish() }
        binding.tvRules.setOnClickListener { WordPkRulesActivity.launch(this@WordPkHomeActivity) }
        binding.rcvLevel.layoutManager = LinearLayoutManager(this)
        levelAdapter = WordPkRankAdapter()
        binding.rcvLevel.adapter = levelAdapter


        // Weekly tab: highlights rb1, clears rb2's background, shows the weekly reset note and
        // reloads the weekly list.
        binding.rb1.setOnClickListener {
            binding.rb1.setTextColor(Color.WHITE)
            binding.rb1.setBackgroundResource(R.drawable.bg_blue_r20)
            binding.rb2.setTextColor(Color.parseColor("#26292C"))
            binding.rb2.background = null
            binding.tvTip.text = "排行榜每周一0:00重置，奖励在一周内发放。"
            getWeekRankList()
        }
        // Rank tab: the mirror of rb1, switching the list to the rank-sort request that puts the
        // user's own entry first.
        binding.rb2.setOnClickListener {
            binding.rb2.setTextColor(Color.WHITE)
            binding.rb2.setBackgroundResource(R.drawable.bg_blue_r20)
            binding.rb1.setTextColor(Color.parseColor("#26292C"))
            binding.rb1.background = null
            binding.tvTip.text = "排行榜每月1日0:00重置，奖励在一周内发放。"
            getLevelList()
        }

        // The dialog is shown before its book name and data are set.
        binding.tvShare.setOnClickListener {
            homeData?.let {
                val shareDialog = WordPkShareDialog(this@WordPkHomeActivity)
                shareDialog.show()
                shareDialog.setBookName(bookName)
                shareDialog.setData(it)
            }
        }

        binding.tvStart.setOnClickListener {
            homeData?.let {
                // A positive day_limit means free plays remain, so the match starts at once.
                // Otherwise a tip dialog appears only with at least 10 coins; with fewer, the tap
                // does nothing.
                if (it.day_limit > 0) {
                    WordPkActivity.launch(this@WordPkHomeActivity, it, bookName, cid)
                } else if (it.goldcoin_num >= 10) {
                    val dialog = WordPkTipDialog(this@WordPkHomeActivity)
                    dialog.show()
                    // The first button closes the tip and opens the task center instead of
                    // playing.
                    dialog.setBtn1ClickListener {
                        dialog.dismiss()
                        TaskCenterActivity.launch(this@WordPkHomeActivity)
                    }
                    dialog.setBtn2ClickListener {
                        // The second button starts the match anyway, using the current homeData,
                        // which the outer let has already checked is not null.
                        WordPkActivity.launch(this@WordPkHomeActivity, homeData!!, bookName, cid)
                        binding.tvCoins.text = homeData!!.goldcoin_num.toString()
                        dialog.dismiss()
                    }
                }
            }
        }
        // Subscribed once in onCreate, so later stats pushed on this bus redraw the whole header,
        // reward dialogs included.
        RxStation.bus<WordPkHomeData>("word_setwordpklog").receive(object : RxStation.BuSubscriber<WordPkHomeData>() {
            override fun onReceive(t: WordPkHomeData) {
                homeData = t
                showHomeData(homeData!!)
            }

        })
        // Both requests are sent together, and the weekly tab is the list loaded first.
        getHomeData()
        getWeekRankList()
    }

    private fun getHomeData() {
        JVolleyUtils.getInstance().send("word_getuserwordpkcnt", object : RequestCallBack<WordPkHomeData>() {
            override fun onSuccess(info: ResponseInfo<WordPkHomeData>) {
                val result = info.result
                homeData = result
                showHomeData(result)
            }
        })
    }

    /**
     * Redraws every header view from one stats object and is called from both the network callback
     * and the bus.
     */
    private fun showHomeData(result: WordPkHomeData) {
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, binding.ivAvatar)
        binding.tvName.text = BaseApplication.getInstance().userName
        binding.tvBookName.text = bookName
        binding.tvCoins.text = result.goldcoin_num.toString()
        // Only the number gets the 32dp size and theme color. For total_cnt 25, the text is
        // "25\n排位PK次数", and the span covers characters 0 to 2, the rest keeping the view's default
        // style.
        val tvPkCount = SpannableString(result.total_cnt.toString() + "\n排位PK次数")
        tvPkCount.setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, result.total_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPkCount.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, result.total_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPkCount.text = tvPkCount

        val tvSucceedCount = SpannableString(result.win_cnt.toString() + "\n累计胜利")
        tvSucceedCount.setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, result.win_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvSucceedCount.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, result.win_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSucceedCount.text = tvSucceedCount

        val tvLiansheng = SpannableString(result.continue_win_max.toString() + "\n最高连胜")
        tvLiansheng.setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, result.continue_win_max.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLiansheng.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, result.continue_win_max.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLiansheng.text = tvLiansheng

        // The text joins rank_title, star, "/" and rank. With star 3 and rank 5, the title is
        // followed by "3/5", and only the title characters are bold at 18dp.
        val tvLevel = SpannableString(result.rank_title + result.star + "/" + result.rank)
        tvLevel.setSpan(AbsoluteSizeSpan(Utils.dp2px(18)), 0, result.rank_title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLevel.setSpan(StyleSpan(Typeface.BOLD), 0, result.rank_title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLevel.text = tvLevel

        StarView.setStar(binding.rcvStar, result.rank, result.star)

        // When no free plays remain, the bubble shows the 10-bean cost that the start button's tip
        // dialog refers to.
        if (result.day_limit > 0) {
            binding.tvBubble.text = "本日剩余" + result.day_limit + "次"
        } else {
            binding.tvBubble.text = "-消耗10可可豆"
        }

        // Each call whose data carries week_award opens the weekly reward dialog, and month_award
        // likewise opens the monthly one.
        result.week_award?.let {
            val dialog = WordPkWeekRewardDialog(this@WordPkHomeActivity)
            dialog.show()
            dialog.setLevel(it.rank)
            dialog.setRewards(it.award)
        }

        result.month_award?.let {
            val dialog = WordPkMonthRewardDialog(this@WordPkHomeActivity)
            dialog.show()
            dialog.setLevel(it.rank)
            dialog.setRewards(it.award)
        }
    }

    private fun getWeekRankList() {
        // The progress dialog is closed in onFinish, which runs after success and after failure
        // alike.
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_getwordpkweeksort", object : RequestCallBack<WordPkRankData>() {
            override fun onSuccess(info: ResponseInfo<WordPkRankData>) {
                // bindData is passed true along with the server's list as returned.
                levelAdapter.bindData(true, info.result.list)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    private fun getLevelList() {
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_getwordpkranksort", object : RequestCallBack<WordPkRankData>() {
            override fun onSuccess(info: ResponseInfo<WordPkRankData>) {
                // The user's own entry comes first, followed by the ranking
                val list = arrayListOf(info.result.my_sort)
                // Appended after my_sort, so adapter position 0 is always the user's own entry.
                list.addAll(info.result.list)
                levelAdapter.bindData(true, list)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    companion object {
        /**
         * Puts both extras that onCreate reads with !!.
         */
        fun launch(context: Context, bookName: String, cid: String) {
            context.startActivity(Intent(context, WordPkHomeActivity::class.java)
                    .putExtra("bookName", bookName)
                    .putExtra("cid", cid))
        }
    }

    /**
     * These lateinit fields are all assigned in onCreate before any listener or callback can read
     * them; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWordPkHomeBinding
    private lateinit var levelAdapter: WordPkRankAdapter
    private lateinit var bookName: String
    private lateinit var cid: String
}
