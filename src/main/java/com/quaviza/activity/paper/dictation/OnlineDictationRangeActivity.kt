/*
 * Lets the user choose which sentences of an online article to dictate. The Channel passed to
 * launch supplies the article id and title. onCreate wires the buttons and calls
 * getArticleDetails, which fetches the article, drops sentences without English letters, adds a
 * title row at the top and hands the list to DictationSentenceAdapter. The adapter reports each
 * selection change back through onCheckChanged. That method updates the counter and the start
 * button, and stores the list that the start click checks before it opens ArticleFillingActivity.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationSentenceAdapter
import com.quaviza.activity.sudoku.ArticleFillingActivity
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityDictationSelectSentenceBinding
import androidx.recyclerview.widget.LinearLayoutManager

class OnlineDictationRangeActivity : BaseActivity(), DictationSentenceAdapter.OnCheckChangeListener {


    lateinit var binding: ActivityDictationSelectSentenceBinding
    lateinit var sentenceAdapter: DictationSentenceAdapter
    lateinit var t34: ArticleDetailsT34
    @JvmField
    var title = ""
    private lateinit var channel: Channel
    private var newsId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityDictationSelectSentenceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Throws if the activity was started without a "channel" extra; launch always adds one.
        channel = intent.getParcelableExtra("channel")!!
        newsId = channel.news_id
        title = channel.title
        binding.tvTitle.text = "自定义听写范围"
        binding.tvStart.text = "开始听写"
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvStart.setOnClickListener {
            // At least two sentences must be checked: an empty selection shows one hint and a
            // single sentence shows another, so only two or more reach the launch.
            if (checkedList.isEmpty()) {
                showToast("请选择句子")
                return@setOnClickListener
            }
            if (checkedList.size < 2) {
                showToast("至少选择两句")
                return@setOnClickListener
            }
            ArticleFillingActivity.launch(getThis(), channel)
        }
        getArticleDetails()
    }


    fun containsEnglishLetter(str: String): Boolean {
        // Only ASCII Latin letters count, so text made only of digits, Chinese characters or
        // accented letters such as "é" returns false.
        val regex = Regex("[a-zA-Z]")
        return regex.containsMatchIn(str)
    }

    private fun getArticleDetails() {
        ArticleManager.getArticleDetailsT34(
            newsId,
            object : ProgressSubscriber<ArticleDetailsT34>(this) {
                override fun onNext(t: ArticleDetailsT34) {
                    super.onNext(t)
                    // The filtering that follows changes this stored object's contents in place,
                    // so a sentence whose en is "123" or blank is removed from t34 itself, not
                    // only from the displayed list.
                    this@OnlineDictationRangeActivity.t34 = t
                    // 去掉没有英文内容的句子
                    t34.contents.removeAll { it.en.isBlank() || !containsEnglishLetter(it.en) }
                    binding.recyclerView.layoutManager = LinearLayoutManager(this@OnlineDictationRangeActivity)
                    sentenceAdapter = DictationSentenceAdapter()
                    binding.recyclerView.adapter = sentenceAdapter
                    sentenceAdapter.checkChangeListener = this@OnlineDictationRangeActivity
                    // The copy keeps the title row added next in the adapter's list only, not in
                    // t34.contents.
                    val mutableList = t34.contents.toMutableList()
                    // Index 0 becomes a header row that carries only the article title in cn, so
                    // adapter positions run one ahead of t34.contents.
                    mutableList.add(0,Content().apply {
                        cn = this@OnlineDictationRangeActivity.title
                    })
                    sentenceAdapter.bindData(
                        true,
                        mutableList
                    )
                }
            })
    }

    /**
     * The adapter calls this with the current selection; an empty list disables the start button
     * and dims it to half opacity.
     */
    override fun onCheckChanged(checkedList: List<Content>) {
        binding.tvCount.text = "已选择 ${checkedList.size} 句"
        binding.tvStart.isEnabled = checkedList.isNotEmpty()
        binding.tvStart.alpha = if (checkedList.isNotEmpty()) 1f else 0.5f
        this.checkedList = checkedList as ArrayList<Content>
    }

    /**
     * Starts empty, so tapping start before any selection shows the "select sentences" hint.
     */
    var checkedList= emptyList<Content>()
    companion object {
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, OnlineDictationRangeActivity::class.java)
            // The Parcelable cast selects the putExtra overload that onCreate reads back with
            // getParcelableExtra.
            context.startActivity(intent.putExtra("channel", channel as Parcelable))
        }
    }
}
