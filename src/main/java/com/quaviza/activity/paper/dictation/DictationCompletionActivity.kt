/*
 * Shows the result screen after a dictation run. It receives a Channel and the user's selected
 * Content items, fetches the article details for channel.news_id, and marks each content item as
 * checked when its id appears in the selection. It then displays the title, sentence count and
 * word count. From here the user can go back, open the VIP page, restart the dictation, or start
 * scan grading; scan grading is gated by VIP status and the remaining free count. The screen
 * subscribes to EventBus from onCreate until onDestroy, so a purchase result hides the VIP tip.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.pay.entity.BuyResultMsg
import com.velviria.R
import com.velviria.databinding.ActivityDictationCompletionBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class DictationCompletionActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Both extras are required, because onCreate force-unwraps them and would throw if either
         * were missing.
         */
        fun launch(context: Context, channel: Channel?, checkList: ArrayList<Content>) {
            val intent = Intent(context, DictationCompletionActivity::class.java)
            context.startActivity(
                intent.putExtra("channel", channel as Parcelable)
                    .putExtra("checkList", checkList as Serializable)
            )
        }
    }

    lateinit var binding: ActivityDictationCompletionBinding
    lateinit var channel: Channel
    /**
     * This is assigned only when the details request succeeds. The scan button checks
     * isInitialized before using it.
     */
    lateinit var t34: ArticleDetailsT34
    lateinit var checkList: ArrayList<Content>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictationCompletionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        channel = intent.getParcelableExtra("channel")!!
        checkList = intent.getParcelableArrayListExtra("checkList")!!
        // Registration is needed for onBuyEvent to receive BuyResultMsg. The matching unregister
        // happens in onDestroy.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvTip.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
        binding.tvScan.setOnClickListener(this)
        getArticleDetails()
    }

    private fun getArticleDetails() {
        ArticleManager.getArticleDetailsT34(
            channel.news_id,
            object : ProgressSubscriber<ArticleDetailsT34>(this) {
                override fun onNext(t: ArticleDetailsT34) {
                    super.onNext(t)
                    // A content item counts as checked when any selected item shares its id. For
                    // example, with selected ids {2, 5} and contents with ids 1, 2, 3, only id 2
                    // is marked. Matching by id rather than by object identity lets freshly
                    // fetched objects match the passed-in copies.
                    t.contents.forEach { content ->
                        content.isCheck = checkList.firstOrNull { it.id == content.id } != null
                    }
                    t34 = t
                    val checkedItems = t.contents.filter { it.isCheck }
                    binding.run {
                        tvName.text = channel.title
                        val wordCount = checkedItems.fold(0) { acc, c ->
                            acc + c.en.split(" ").size
                        }
                        // The three spans cover only the leading digits. With 12 checked items the
                        // range is 0–2, so "12" is themed, 24dp and bold, while the unit and label
                        // keep the default style.
                        tvSentenceCount.text = SpannableString("${checkedItems.size}个\n句子数量").apply {
                            setSpan(
                                ForegroundColorSpan(
                                    BaseApplication.getThemeColor(R.color.skin_text_color_1)
                                ),
                                0, checkedItems.size.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                AbsoluteSizeSpan(24, true),
                                0, checkedItems.size.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0, checkedItems.size.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        tvWordCount.text = SpannableString("${wordCount}个\n单词数量").apply {
                            setSpan(
                                ForegroundColorSpan(
                                    BaseApplication.getThemeColor(
                                        R.color.skin_text_color_1
                                    )
                                ),
                                0, wordCount.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                AbsoluteSizeSpan(24, true),
                                0, wordCount.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                0, wordCount.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // VIP users (isVip == 1) never see the tip. Everyone else sees the
                        // remaining free grading count from DictationConfigManager.
                        tvTip.text = "剩余批改次数：${DictationConfigManager.Instance.remainFreeCount}次， ${"开通VIP无限制批改"}>"
                        tvTip.visibility = if (BaseApplication.getInstance().isVip == 1) View.GONE else View.VISIBLE
                    }

                }
            })
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> finish()
            binding.tvTip -> {
                VipHomeAct.launch(context, 0)
            }

            binding.tvRestart -> {//重新默写
                // The order matters here: this screen closes first, then any
                // DictationPaperActivity still on the AppManager stack is finished, and only then
                // is a fresh one launched with the same channel and selection.
                finish()
                AppManager.getAppManager().finishActivity(DictationPaperActivity::class.java)
                DictationPaperActivity.launch(this, channel, checkList)
            }

            binding.tvScan -> {//扫描批改
                // A non-VIP user with no free count left gets a toast and goes no further. A VIP
                // user always passes this check.
                if (BaseApplication.getInstance().isVip != 1 && DictationConfigManager.Instance.remainFreeCount <= 0) {
                    showToast("您的免费次数已用尽")
                    return
                }
                // If the details request has not succeeded yet, the tap is ignored silently.
                if (!::t34.isInitialized) return
                TakePhotoActivity.launch(context, channel, t34)
            }
        }
    }

    /**
     * Any BuyResultMsg hides the tip, whatever its content. Delivery on the main thread is
     * required because the handler changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyEvent(buyResultMsg: BuyResultMsg) {
        binding.tvTip.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
