/*
 * Shows the outcome of a dictation check and, on leaving, closes the screens of the dictation
 * flow. onCreate reads three required extras from the intent, which launch supplies. It keeps only
 * the sentences whose isCheck is set and builds two styled figures from them: the score against
 * the sentence count, and the total word count. It then fills a two-tab pager. The first page
 * holds one built Content whose en joins the check's result pieces and whose cn gives the error
 * tally. The second page holds the chosen sentences. onBackPressed sends a bus message, finishes
 * the flow's screens and may lower the free-use counter.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationResultViewPagerAdapter
import com.quaviza.activity.paper.dictation.dialog.RecognizeRulesDialog
import com.quaviza.activity.paper.dictation.entity.DictationPaperCheckResultEntity
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.AppManager
import com.quaviza.observa.RxStation
import com.velviria.databinding.ActivityDictationPaperResultBinding

class DictationPaperResultActivity : BaseActivity(), View.OnClickListener {

    private lateinit var channel: Channel
    private lateinit var t34: ArticleDetailsT34
    private lateinit var result: DictationPaperCheckResultEntity

    private lateinit var viewPagerAdapter: DictationResultViewPagerAdapter

    private lateinit var binding: ActivityDictationPaperResultBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictationPaperResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        channel = intent.getParcelableExtra("channel")!!
        t34 = intent.getParcelableExtra("t34")!!
        // Each of the three extras must be present: the !! throws NullPointerException if launch
        // or another caller left one out.
        result = intent.getParcelableExtra("result")!!

        binding.ivBack.setOnClickListener(this)
        binding.tvRules.setOnClickListener(this)

        // Only the chosen sentences count, so the sentence total, the word total and the second
        // tab all come from this filtered list.
        val contents = t34.contents.filter { it.isCheck }

        binding.tvName.text = channel.title
        var wordCount = 0
        contents.forEach {
            wordCount += it.en.split(" ").size
        }
        val p = "${result.point}分/${contents.size}句\n本次成绩"
        val builder = SpannableString(p)
        // The span covers just the digits of the score: with point 8 the range is 0 to 1, so only
        // "8" is enlarged to 24dip and made bold.
        var length0 = result.point.toString().length
        builder.setSpan(AbsoluteSizeSpan(24, true), 0, length0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, length0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPoint.text = builder
        val p1 = "${wordCount}个\n单词数量"
        val builder1 = SpannableString(p1)
        // The same styling applies to the word total: with 125 words the span covers indices 0 to
        // 3.
        length0 = wordCount.toString().length
        builder1.setSpan(AbsoluteSizeSpan(24, true), 0, length0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder1.setSpan(StyleSpan(Typeface.BOLD), 0, length0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWordCount.text = builder1

        val tabs = arrayListOf("识别判定", "听写原文")
        viewPagerAdapter = DictationResultViewPagerAdapter()
        binding.viewPager.adapter = viewPagerAdapter
        // The tab titles pair with the pages by position, so this order must match the two lists
        // built into data below.
        binding.indicator.setViewPager(binding.viewPager, tabs)
        val wrong = result.words_error
        val lost = result.words_delete
        val extra = result.words_add

        val table = "错词：${wrong}个   漏词：${lost}个   多余词：${extra}个"

        val content = Content()

        val resultBuilder = StringBuilder()
        // Each result element is appended with no separator, so the first page shows the pieces as
        // one continuous string.
        result.result.forEach {
            resultBuilder.append(it)
        }
        content.en = resultBuilder.toString()
        content.cn = table

        // Page one is a one-item list holding the summary Content. Page two filters t34.contents
        // again by isCheck, so it holds the same sentences that were counted above.
        val data = arrayListOf(
            arrayListOf(content),
            t34.contents.filter {
                it.isCheck
            }
        )

        viewPagerAdapter.bindData(true, data)
    }

    companion object {
        fun launch(
            context: Context,
            channel: Channel,
            t34: ArticleDetailsT34,
            result: DictationPaperCheckResultEntity
        ) {
            // The cast selects the Parcelable overload of putExtra, so onCreate can read channel
            // back with getParcelableExtra.
            context.startActivity(
                Intent(context, DictationPaperResultActivity::class.java)
                    .putExtra("result", result)
                    .putExtra("channel", channel as Parcelable)
                    .putExtra("t34", t34)
            )
        }
    }

    /**
     * ivBack goes through onBackPressed, so the on-screen back button and the system back key take
     * the same cleanup path.
     */
    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            onBackPressed()
        } else if (v == binding.tvRules) {
            RecognizeRulesDialog(this).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first and finishes this screen, then the bus notice and the
        // AppManager calls close the earlier screens of the flow.
        RxStation.bus<String>("text_read_articlepaperwriteindex").send("text_read_articlepaperwriteindex")
        AppManager.getAppManager().finishActivity(DictationPaperEditActivity::class.java)
        AppManager.getAppManager().finishActivity(DictationCompletionActivity::class.java)
        AppManager.getAppManager().finishActivity(DictationPaperActivity::class.java)
        AppManager.getAppManager().finishActivity(DictationPaperHomeActivity::class.java)
        AppManager.getAppManager().finishActivity(DictationCompletionActivity::class.java)
        AppManager.getAppManager().finishActivity(DictationSelectSentenceActivity::class.java)
        AppManager.getAppManager().finishActivity(TakePhotoActivity::class.java)
        // The counter drops only when isVip is 0, once each time this screen is left by going
        // back.
        if (BaseApplication.getInstance().isVip == 0
        ) {
            //开通vip 不计入剩余次数
            DictationConfigManager.Instance.remainFreeCount--
        }
    }
}
