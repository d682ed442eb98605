/*
 * Shows a word's example sentences in a pull-to-refresh list, fetched from the server for the word
 * id passed in the launching Intent. onCreate reads the extras, wires the adapter and listeners,
 * then requests the data. A refresh sends the same request again. Type 2 sends the word id with a
 * cid to one endpoint, and every other type sends the word id with the type to another. Tapping a
 * row opens a detail screen over the whole list, while tapping a child view plays the sentence
 * audio or opens its source article.
 */
package com.quaviza.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Channel
import com.quaviza.entity.SentenceEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.search.adapter.SampleSentenceAdapter
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityWordSampleSentenceBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class WordSampleSentenceActivity : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    private lateinit var wordId: String
    private lateinit var word: String
    private lateinit var cid: String
    /**
     * Chooses the endpoint in getSentenceData and defaults to 0 when the extra is absent.
     */
    private var sentenceType = 0
    private lateinit var binding: ActivityWordSampleSentenceBinding
    private lateinit var sentenceAdapter: SampleSentenceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityWordSampleSentenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both launch methods put these keys, but a null wordId, word or cid handed to them is
        // stored as null, and these !! then throw during onCreate.
        wordId = intent.getStringExtra("word_id")!!
        word = intent.getStringExtra("word")!!
        cid = intent.getStringExtra("cid")!!
        sentenceType = intent.getIntExtra("sentence_type", 0)
        binding.ivBack.setOnClickListener { v -> finish() }
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        sentenceAdapter = SampleSentenceAdapter()
        // The word and type reach the adapter before it is attached, so the first bind already
        // sees them.
        sentenceAdapter.word = word
        sentenceAdapter.sentenceType = sentenceType
        binding.recyclerView.adapter = sentenceAdapter
        sentenceAdapter.setOnItemClickListener(this)
        sentenceAdapter.setOnItemChildClickListener(this)
        getSentenceData()
    }

    private fun getSentenceData() {
        val jsonObject = JsonObject()
        // Type 2 loads the examples of a paper, identified by cid
        if (sentenceType == 2) {
            jsonObject.addProperty("wid", wordId)
            jsonObject.addProperty("cid", cid)
            JVolleyUtils.getInstance().send("word_getwordmoreexamplespaper", jsonObject, object : RequestCallBack<List<SentenceEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<SentenceEntity>>?) {
                    // A null info passes a null list to bindData through the nullable cast.
                    sentenceAdapter.bindData(true, info?.result as List<SentenceEntity>?)
                }

                // Runs after success or failure, so the spinner always stops. The empty view is
                // judged from the adapter's current data, so a failed refresh after an earlier
                // success keeps the old rows visible.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refresh.onComplete()
                    binding.refresh.visibility = if (sentenceAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvNoData.visibility = if (sentenceAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        } else {
            jsonObject.addProperty("wid", wordId)
            jsonObject.addProperty("type", sentenceType)
            JVolleyUtils.getInstance().send("word_getwordmoreexamples", jsonObject, object : RequestCallBack<List<SentenceEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<SentenceEntity>>?) {
                    // Same binding as the paper branch; the result replaces what the adapter held.
                    sentenceAdapter.bindData(true, info?.result as List<SentenceEntity>?)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refresh.onComplete()
                    binding.refresh.visibility = if (sentenceAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                    binding.tvNoData.visibility = if (sentenceAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
    }

    override fun onRefreshing() {
        getSentenceData()
    }

    override fun onLoadMore() {
        // No paging exists, so load-more only ends the indicator at once.
        binding.refresh.onComplete()
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int) {
        // Hands over the full list and the tapped position, so the detail screen can start at that
        // sentence.
        WordSentenceDetailActivity.launch(this, word, sentenceAdapter.getData(), position)
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int) {
        val item = sentenceAdapter.getItem(position)
        // A position with no item is ignored.
        if (item != null) {
            if (view.id == R.id.ivPlayMp3Voice) {
                app.player.playSingleAudio(item.sentenceVoice)
            } else if (view.id == R.id.tvSource) {
                val channel = Channel()
                // Appending "" turns the numeric ids into the String fields Channel takes.
                channel.catid = item.catId.toString() + ""
                channel.catname = item.catname
                // The same voice value fills both download and playurl.
                channel.download = item.voice
                channel.lmpic = item.lmpic
                channel.news_id = item.article_id.toString() + ""
                channel.playurl = item.voice
                channel.thumb = item.thumb
                channel.title = item.title
                channel.type = item.type
                // Stores one less than the item's sort, so a sort of 3 becomes 2.
                channel.sentenceSort = item.sort - 1
                ArticleManager.enterAD(context, channel)
            }
        }
    }

    companion object {
        /**
         * Puts an empty cid, which only the type 2 request sends, so this overload fits the other
         * types.
         */
        fun launch(context: Context, wordId: String?, word: String?, sentenceType: Int) {
            context.startActivity(Intent(context, WordSampleSentenceActivity::class.java)
                    .putExtra("word_id", wordId)
                    .putExtra("word", word)
                    .putExtra("cid", "")
                    .putExtra("sentence_type", sentenceType))
        }

        @JvmStatic
        fun launch(context: Context, wordId: String?, cid: String?, word: String?, sentenceType: Int) {
            context.startActivity(Intent(context, WordSampleSentenceActivity::class.java)
                    .putExtra("word_id", wordId)
                    .putExtra("cid", cid)
                    .putExtra("word", word)
                    .putExtra("sentence_type", sentenceType))
        }
    }
}
