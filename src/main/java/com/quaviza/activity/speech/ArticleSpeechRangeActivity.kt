/*
 * Lets the user pick sentences from one article before opening the speech screen. onCreate reads
 * newsId and title from the extras that launch sets, wires the buttons, then requests the article
 * details. When they arrive, the adapter is built and filled with the article's contents, headed
 * by a title row. The adapter reports each selection change through onCheckChanged, which keeps
 * checkedList, the counter and the start button in step. Start moves on only once at least two
 * rows are checked.
 */
package com.quaviza.activity.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationSentenceAdapter
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityDictationSelectSentenceBinding

class ArticleSpeechRangeActivity : BaseActivity(), DictationSentenceAdapter.OnCheckChangeListener {
    companion object {
        fun launch(context: Context, newsId: String, title: String) {
            context.startActivity(Intent(context, ArticleSpeechRangeActivity::class.java)
                    .putExtra("newsId", newsId).putExtra("title", title))
        }

    }

    internal lateinit var binding: ActivityDictationSelectSentenceBinding
    internal lateinit var t34: ArticleDetailsT34

    internal lateinit var sentenceAdapter: DictationSentenceAdapter
    private var newsId: String = ""
    internal var title: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityDictationSelectSentenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are non-null asserted, so starting this activity without them, rather than
        // through launch, throws here.
        newsId = intent.getStringExtra("newsId")!!
        title = intent.getStringExtra("title")!!
        binding.tvTitle.text = "自定义跟读选择"
        binding.tvStart.text = "开始跟读"
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvStart.setOnClickListener {
            // Empty and single selections get separate messages; with one checked row, the
            // two-sentence toast shows and nothing is launched.
            if (checkedList.isEmpty()) {
                showToast("请选择句子")
                return@setOnClickListener
            }
            if (checkedList.size < 2) {
                showToast("至少选择两句")
                return@setOnClickListener
            }
            // The launch carries newsId and title only.
            ArticleSpeechActivity.launch(getThis(), newsId, title)
        }
        getArticleDetails()
    }

    /**
     * The layout manager and adapter are created only in onNext, so sentenceAdapter stays
     * uninitialised and the list stays empty until the request succeeds.
     */
    private fun getArticleDetails() {
        ArticleManager.getArticleDetailsT34(newsId, object : ProgressSubscriber<ArticleDetailsT34>(this@ArticleSpeechRangeActivity) {
            override fun onNext(t: ArticleDetailsT34) {
                super.onNext(t)
                t34 = t
                binding.recyclerView.layoutManager = LinearLayoutManager(this@ArticleSpeechRangeActivity)
                sentenceAdapter = DictationSentenceAdapter()
                binding.recyclerView.adapter = sentenceAdapter
                sentenceAdapter.checkChangeListener = this@ArticleSpeechRangeActivity
                // The copy lets the title row be inserted without changing t34.contents.
                val list = t34.contents.toMutableList()
                // The article title is shown as the first row
                val content = Content()
                content.cn = title
                list.add(0, content)
                sentenceAdapter.bindData(true, list)
            }
        })
    }

    /**
     * This starts empty, so pressing start before any selection change shows the select-sentences
     * toast.
     */
    var checkedList: List<Content> = emptyList()
    override fun onCheckChanged(checkedList: List<Content>) {
        // With zero items the start button is disabled and dimmed to half opacity, and any
        // selection restores it.
        binding.tvCount.text = "已选择 ${checkedList.size} 句"
        binding.tvStart.isEnabled = checkedList.isNotEmpty()
        binding.tvStart.alpha = if (checkedList.isNotEmpty()) 1f else 0.5f
        this.checkedList = checkedList as ArrayList<Content>
    }
}
