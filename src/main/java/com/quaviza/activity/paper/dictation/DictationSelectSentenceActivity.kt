/*
 * Lets the user choose sentences from an article before a dictation starts. onCreate reads the
 * Channel extra and then requests the article details through ArticleManager. When they arrive,
 * the list shows the channel title as a header row followed by the article's sentences. The
 * adapter reports each change in the selection through onCheckChanged, which updates the counter,
 * the start button and the stored list. Pressing start requires at least two chosen sentences and
 * then opens DictationPaperActivity with them.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationSentenceAdapter
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityDictationSelectSentenceBinding

class DictationSelectSentenceActivity : BaseActivity(),
    DictationSentenceAdapter.OnCheckChangeListener {
    private lateinit var channel: Channel
    private lateinit var t34: ArticleDetailsT34
    private lateinit var sentenceAdapter: DictationSentenceAdapter
    private lateinit var binding: ActivityDictationSelectSentenceBinding

    private var checkedList: ArrayList<Content> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityDictationSelectSentenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        channel = intent.getParcelableExtra("channel")!!
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvStart.setOnClickListener {
            // The empty case is tested before the two-sentence minimum so that it gets its own
            // message. One chosen sentence fails only the second test.
            if (checkedList.isEmpty()) {
                showToast("请选择句子")
                return@setOnClickListener
            }
            if (checkedList.size < 2) {
                showToast("至少选择两句")
                return@setOnClickListener
            }
            // The list passed on is the one most recently handed over by onCheckChanged.
            DictationPaperActivity.launch(this, channel, checkedList)
        }
        getArticleDetails()
    }

    private fun getArticleDetails() {
        // t34 and the adapter are only set inside onNext. Until the details arrive, neither may be
        // read.
        ArticleManager.getArticleDetailsT34(channel.news_id, object : ProgressSubscriber<ArticleDetailsT34>(this){
            override fun onNext(t: ArticleDetailsT34) {
                super.onNext(t)
                t34 = t

                binding.recyclerView.layoutManager = LinearLayoutManager(this@DictationSelectSentenceActivity)
                sentenceAdapter = DictationSentenceAdapter()
                binding.recyclerView.adapter = sentenceAdapter

                sentenceAdapter.checkChangeListener = this@DictationSelectSentenceActivity

                // The contents are copied so that inserting the header does not change t.contents,
                // which stays stored in t34.
                val list = t.contents.toMutableList()
                val default = Content()
                default.cn = channel.title
                // The header row sits at position 0, so each sentence's adapter position is one
                // more than its index in t.contents.
                list.add(0, default)
                sentenceAdapter.bindData(true, list)
            }
        })
    }

    companion object {
        fun launch(context: Context, channel: Channel) {
            context.startActivity(
                Intent(
                    context,
                    DictationSelectSentenceActivity::class.java
                ).putExtra("channel", channel as Parcelable)
            )
        }
    }

    override fun onCheckChanged(checkedList: List<Content>) {
        binding.tvCount.text = "已选择 ${checkedList.size} 句"
        // Disabling the button at zero selections means the empty-list toast is normally reached
        // only before the first callback.
        binding.tvStart.isEnabled = checkedList.isNotEmpty()
        binding.tvStart.alpha = if (checkedList.isNotEmpty()) 1f else 0.5f
        // The adapter must hand over an ArrayList, otherwise this cast throws ClassCastException.
        this.checkedList = checkedList as ArrayList<Content>
    }


}
