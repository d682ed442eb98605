/*
 * Shows one saved AI conversation entry as a two-message chat. From here the user can copy the
 * answer, remove the entry from the saved list, open where it came from, or keep asking. onCreate
 * reads the Talk from the launch intent and splits it into a user-question row and an AI-answer
 * row for ChatListAdapter. It then wires the buttons and finally fetches the entry's detail into
 * aiSentenceDetail, which the source and sentence follow-up actions depend on. Removal asks the
 * server first and, only on success, also drops the entry from an open AIChatCollectionListAct
 * before closing.
 */
package com.quaviza.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.T7Activity
import com.quaviza.activity.articles.entity.AISentenceDetail
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.ai.AIChatHomeAct
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActAiChatCollectionBinding
import io.noties.markwon.Markwon

class AIChatCollectionAct : BaseActivity() {

    companion object {

        /**
         * Passes the Talk as the "talk" extra; onCreate reads it with a non-null assertion, so
         * starting this screen without that extra fails during creation.
         */
        fun launch(context: Context, talk: Talk) {
            context.startActivity(Intent(context, AIChatCollectionAct::class.java)
                .putExtra("talk", talk))
        }
    }

    private lateinit var binding: ActAiChatCollectionBinding
    private lateinit var talk: Talk
    private lateinit var chatListAdapter: ChatListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiChatCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        talk = intent.getParcelableExtra("talk")!!
        chatListAdapter = ChatListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatListAdapter
        // the question is shown as a user message, followed by the AI answer
        val talk1 =
            Talk(question = talk.question, dateline = talk.dateline, role = 1)
        // The original role is saved before it is overwritten because it picks the source button's
        // label and target: 0 opens the article, any other value opens WordDetailActivity with
        // link_con.
        val sourceRole = talk.role
        // Role 0 makes the adapter draw this Talk with the AI layout; the same object is later
        // used by follow-up and removal, so AISentenceAnalysisFollowUpAct.launch always receives
        // role 0 from this screen.
        talk.role = 0

        // Question row first and answer row second, which gives the chat its order.
        chatListAdapter.bindData(true, arrayListOf(talk1, talk))
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.tvRight.setOnClickListener {
            unFavorite()
        }
        binding.ivCopy.setOnClickListener {
            // Any exception from clipboard access is only printed, and in that case no success tip
            // is shown.
            try {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        "AI解析",
                        talk.answer
                    )
                )
                ToastUtils.showTips(R.drawable.tips_success, "复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.tvSource.text = if (sourceRole == 0) {
            "查看原文"
        } else "查看详情"
        // Closes this screen and, through AppManager, any open instance of each listed screen
        // before navigating to the source.
        binding.tvSource.setOnClickListener {
            finish()
            AppManager.getActivity(AIChatCollectionListAct::class.java)?.finish()
            AppManager.getActivity(AISentenceAnalysisFollowUpAct::class.java)?.finish()
            AppManager.getActivity(AISentenceAnalysisAct::class.java)?.finish()
            AppManager.getActivity(T34Activity::class.java)?.finish()
            AppManager.getActivity(T7Activity::class.java)?.finish()
            // For role 0 the article is opened from the fetched detail; if aiSentenceDetail is
            // still null, nothing is opened although the screens above have already been closed.
            if (sourceRole == 0) {
                aiSentenceDetail?.let { detail ->
                    val channel = Channel().apply {
                        catid = detail.catid
                        catname = detail.catname
                        download = detail.mp3
                        lmpic = detail.thumb
                        news_id = detail.news_id
                        playurl = detail.mp3
                        thumb = detail.thumb
                        title = detail.title
                        type = detail.type
                    }
                    ArticleManager.enterAD(
                        this@AIChatCollectionAct,
                        channel
                    )
                }
            } else {
                WordDetailActivity.launch(this@AIChatCollectionAct, talk.link_con)
            }
        }
        // Hidden for type 2 entries, which the follow-up button sends to AIChatHomeAct instead of
        // the sentence-analysis screen.
        binding.tvSource.isVisible = talk.type != 2
        binding.tvFollowUp.setOnClickListener {
            // 跳转AI聊天
            if (talk.type == 2) {
                AIChatHomeAct.launch(this, talk)
            } else {
                // Needs the fetched detail for news_id and cap_id, so a tap does nothing before
                // the detail arrives; an already open AISentenceAnalysisFollowUpAct is finished
                // first so only the new one remains.
                aiSentenceDetail?.apply {
                    AppManager.getActivity(AISentenceAnalysisFollowUpAct::class.java)
                        ?.finish()
                    AISentenceAnalysisFollowUpAct.launch(
                        this@AIChatCollectionAct,
                        this@apply.news_id,
                        this@apply.cap_id.toString(),
                        talk.role
                    )
                }
            }
        }
        // Shown only when the application's aiCheck value is 0.
        binding.tvFollowUp.isVisible =
            BaseApplication.getInstance().aiCheck == 0
        // Started after all listeners are set; until it succeeds, aiSentenceDetail stays null.
        sentenceDetail()
    }

    /**
     * Set by sentenceDetail on success; null while the request is pending, after a failure, or
     * when the response carries no result.
     */
    private var aiSentenceDetail: AISentenceDetail? = null
    /**
     * Requests the detail with the entry's type and id; the progress dialog opened here is closed
     * in onFinish whether or not the call succeeded.
     */
    private fun sentenceDetail() {
        showProgressDialog()
        val json = JsonObject()
        json.addProperty("type", talk.type)
        json.addProperty("talk_id", talk.id)

        JVolleyUtils.getInstance()
            .send("keke_ai_getaitalkcollectdetail", json,
                object : RequestCallBack<AISentenceDetail>() {
                    override fun onSuccess(info: ResponseInfo<AISentenceDetail>?) {
                        aiSentenceDetail = info?.result
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        closeProgressDialog()
                    }
                })
    }

    /**
     * Deletes the entry on the server; onSuccess is empty because all work happens in onFinish,
     * which always closes the dialog and only on success updates the list screen and closes this
     * one.
     */
    private fun unFavorite() {
        showProgressDialog()
        val json = JsonObject()
        json.addProperty("talk_id", talk.id)
        JVolleyUtils.getInstance()
            .send(
                "keke_ai_delaitalkcollection", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        closeProgressDialog()
                        if (fromSuccess) {
                            AppManager.getActivity(AIChatCollectionListAct::class.java)
                                ?.removeItem(talk)
                            finish()
                        }
                    }
                })
    }

    /**
     * Renders Talk rows with a layout chosen by role: 0 uses the AI message layout, any other
     * value uses the user layout.
     */
    inner class ChatListAdapter() : BaseArrayRecyclerAdapter<Talk>() {

        override fun getItemViewType(position: Int): Int {
            // The view type is the Talk's role itself, which bindView turns into a layout id.
            return getData(position).role
        }

        override fun bindView(viewType: Int): Int {
            return if (viewType == 0) R.layout.item_ai_chat_ai else R.layout.item_ai_chat_user
        }

        /**
         * One Markwon instance, built from the application context, is reused for every answer
         * bound.
         */
        private val markwon = Markwon.builder(BaseApplication.getInstance()).build()

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Talk, position: Int) {
            // AI rows render the answer as Markdown and put its date in tvRecreate; the like,
            // dislike and more buttons are hidden here.
            if (getItemViewType(position) == 0) {
                val tvContent = holder.obtainView(R.id.tvContent) as TextView
                val tvRecreate = holder.obtainView(R.id.tvRecreate) as TextView
                val ivLike = holder.obtainView(R.id.ivLike) as ImageView
                val ivDislike = holder.obtainView(R.id.ivDislike) as ImageView
                val ivMore = holder.obtainView(R.id.ivMore) as ImageView

                tvRecreate.text = TimeUtils.formatYearMonthDay(t.dateline)
                // Clears every compound drawable on the date view so only the text remains.
                tvRecreate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                ivLike.isVisible = false
                ivDislike.isVisible = false
                ivMore.isVisible = false


                markwon.setMarkdown(tvContent, t.answer)
                tvContent.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1))
                tvContent.setBackgroundResource(R.drawable.bg_ai_chat_ai_light_blue)
                tvContent.setPadding(toPx(12))
            } else {
                // User rows show the plain question text with its date below.
                val tvContent = holder.obtainView(R.id.tvUserContent) as TextView
                val tvTime = holder.obtainView(R.id.tvTime) as TextView
                tvContent.text = t.question
                tvTime.text = TimeUtils.formatYearMonthDay(t.dateline)
            }
        }
    }

}
