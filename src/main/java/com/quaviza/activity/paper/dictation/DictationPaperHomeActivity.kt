/*
 * Shows the start screen of a dictation exercise for one channel: it loads the article's details,
 * keeps only sentences with English text and offers radio buttons for how many sentences to
 * practise. onCreate reads the Channel extra put in by launch and starts the request. All click
 * listeners and the default choice are set up only in onNext, so the screen does nothing until the
 * response arrives. The chosen count lives in sentenceCount and is copied into
 * DictationConfigManager.Instance whenever it is set. Pressing start clears each sentence's
 * isCheck flag, then opens DictationPaperActivity with the first sentences or, for the custom
 * choice, DictationSelectSentenceActivity.
 */
package com.quaviza.activity.paper.dictation

import android.os.Parcelable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.dialog.DictationSettingDialog
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityDicationPaperHomeBinding
import com.evbedor.lib.utils.GlideApp

class DictationPaperHomeActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityDicationPaperHomeBinding
    private lateinit var channel: Channel
    /**
     * Set only in onNext, and onClick reads it when start is pressed, so it must be filled before
     * that.
     */
    lateinit var t34: ArticleDetailsT34
    /**
     * Holds one of the DictationConfigManager.SentenceCount counts, and onClick branches on it to
     * decide how many sentences to send.
     */
    var sentenceCount = 0

    companion object {
        /**
         * Starts this screen with the channel stored under the "channel" key, which onCreate reads
         * back; the cast requires Channel to be Parcelable.
         */
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, DictationPaperHomeActivity::class.java)
            intent.putExtra(
                "channel",
                channel as Parcelable
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityDicationPaperHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes the activity throw if it is started without this extra, so launch is the
        // expected way in.
        channel = intent.getParcelableExtra<Channel>("channel")!!
        getArticleDetails()
    }

    private fun getArticleDetails() {
        // The request goes through a ProgressSubscriber bound to this activity, and all screen
        // setup below happens in its onNext.
        ArticleManager.getArticleDetailsT34(channel.news_id, object : ProgressSubscriber<ArticleDetailsT34>(this) {
            override fun onNext(t: ArticleDetailsT34) {
                super.onNext(t)
                t34 = t
                // keep only sentences that have English text
                val list = t34.contents.filter { !TextUtils.isEmpty(it.en) }
                // Clearing and refilling keeps the same list object inside t34 while dropping
                // entries whose en is empty.
                t34.contents.clear()
                t34.contents.addAll(list)
                GlideApp.with(binding.ivGif).asGif().load(R.drawable.pic_dictation_paper).into(binding.ivGif)
                binding.ivBack.setOnClickListener(this@DictationPaperHomeActivity)
                binding.ivSetting.setOnClickListener(this@DictationPaperHomeActivity)
                binding.tvStart.setOnClickListener(this@DictationPaperHomeActivity)
                // The settings dialog opens on its own while this flag is true, and the flag is
                // cleared right after, so later loads skip it unless it is set true again.
                if (DictationConfigManager.Instance.neverShow) {
                    DictationSettingDialog(this@DictationPaperHomeActivity).show()
                    DictationConfigManager.Instance.neverShow = false
                }
                // Each preset button is hidden when the filtered list has fewer sentences than its
                // count; rb5 and rbCustom are never hidden here.
                binding.rb30.visibility =
                    if (t34.contents.size >= DictationConfigManager.SentenceCount.SENTENCE30.count) View.VISIBLE else View.GONE
                binding.rb20.visibility =
                    if (t34.contents.size >= DictationConfigManager.SentenceCount.SENTENCE20.count) View.VISIBLE else View.GONE
                binding.rb10.visibility =
                    if (t34.contents.size >= DictationConfigManager.SentenceCount.SENTENCE10.count) View.VISIBLE else View.GONE
                // The default is the largest of the SENTENCE20, SENTENCE10 or SENTENCE5 presets
                // the list can fill; for example, a list with at least SENTENCE10.count but fewer
                // than SENTENCE20.count sentences gets SENTENCE10.count.
                sentenceCount =
                    if (t34.contents.size >= DictationConfigManager.SentenceCount.SENTENCE20.count) DictationConfigManager.SentenceCount.SENTENCE20.count else if (t34.contents.size >= DictationConfigManager.SentenceCount.SENTENCE10.count) DictationConfigManager.SentenceCount.SENTENCE10.count else DictationConfigManager.SentenceCount.SENTENCE5.count
                // Maps the chosen count back to its button, and any count not listed falls back to
                // rb5.
                val selectableSentenceCount = when (sentenceCount) {
                    DictationConfigManager.SentenceCount.SENTENCE5.count -> binding.rb5
                    DictationConfigManager.SentenceCount.SENTENCE10.count -> binding.rb10
                    DictationConfigManager.SentenceCount.SENTENCE20.count -> binding.rb20
                    DictationConfigManager.SentenceCount.SENTENCE30.count -> binding.rb30
                    DictationConfigManager.SentenceCount.CUSTOM.count -> binding.rbCustom
                    else -> binding.rb5
                }
                // Checked state is set by hand across all five buttons, which makes them act as
                // one exclusive group.
                val rbList = arrayListOf(binding.rb5, binding.rb10, binding.rb20, binding.rb30, binding.rbCustom)
                for (i in rbList) {
                    i.isChecked = selectableSentenceCount.id == i.id
                }
                // Shared by the five buttons: it stores the tapped button's count, checks only
                // that button and saves the count to the config.
                val listener = View.OnClickListener { v ->
                    val rb = v as RadioButton
                    when (rb) {
                        binding.rb5 -> sentenceCount =
                            DictationConfigManager.SentenceCount.SENTENCE5.count
                        binding.rb10 -> sentenceCount =
                            DictationConfigManager.SentenceCount.SENTENCE10.count
                        binding.rb20 -> sentenceCount =
                            DictationConfigManager.SentenceCount.SENTENCE20.count
                        binding.rb30 -> sentenceCount =
                            DictationConfigManager.SentenceCount.SENTENCE30.count
                        binding.rbCustom -> sentenceCount =
                            DictationConfigManager.SentenceCount.CUSTOM.count
                    }
                    for (i in rbList) {
                        i.isChecked = rb.id == i.id
                    }
                    DictationConfigManager.Instance.sentenceCount = sentenceCount
                }
                binding.rb5.setOnClickListener(listener)
                binding.rb10.setOnClickListener(listener)
                binding.rb20.setOnClickListener(listener)
                binding.rb30.setOnClickListener(listener)
                binding.rbCustom.setOnClickListener(listener)
                // Saves the default so the config matches the initially checked button even if the
                // user never taps one.
                DictationConfigManager.Instance.sentenceCount = sentenceCount
            }
        })
    }

    /**
     * Handles clicks from the back, settings and start views; any other view does nothing.
     */
    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            finish()
            return
        }
        if (v == binding.ivSetting) {
            val dialog = DictationSettingDialog(this)
            dialog.show()
            return
        }
        if (v == binding.tvStart) {
            // isCheck is reset on every sentence before any are passed on, so a new exercise
            // starts without marks left from an earlier one.
            t34.contents.forEach { c ->
                c.isCheck = false
            }
            when (sentenceCount) {
                DictationConfigManager.SentenceCount.SENTENCE5.count -> {
                    val list = ArrayList<Content>()
                    // Takes at most five sentences; minOf handles lists shorter than five, because
                    // rb5 is always visible.
                    list.addAll(t34.contents.subList(0, minOf(5, t34.contents.size)))
                    DictationPaperActivity.launch(
                        this@DictationPaperHomeActivity,
                        channel,
                        list
                    )
                }
                DictationConfigManager.SentenceCount.SENTENCE10.count -> {
                    val list = ArrayList<Content>()
                    // Only the first ten sentences in list order are sent, and copying them into a
                    // new ArrayList separates the list from the subList view of t34.contents.
                    list.addAll(t34.contents.subList(0, 10))
                    DictationPaperActivity.launch(
                        this@DictationPaperHomeActivity,
                        channel,
                        list
                    )
                }
                DictationConfigManager.SentenceCount.SENTENCE20.count -> {
                    val list = ArrayList<Content>()
                    list.addAll(t34.contents.subList(0, 20))
                    DictationPaperActivity.launch(
                        this@DictationPaperHomeActivity,
                        channel,
                        list
                    )
                }
                DictationConfigManager.SentenceCount.SENTENCE30.count -> {
                    val list = ArrayList<Content>()
                    list.addAll(t34.contents.subList(0, 30))
                    DictationPaperActivity.launch(
                        this@DictationPaperHomeActivity,
                        channel,
                        list
                    )
                }
                // The custom choice passes no sentences; only the channel goes to the selection
                // screen.
                DictationConfigManager.SentenceCount.CUSTOM.count -> {
                    DictationSelectSentenceActivity.launch(
                        this@DictationPaperHomeActivity,
                        channel
                    )
                }
            }

        }
    }

}
