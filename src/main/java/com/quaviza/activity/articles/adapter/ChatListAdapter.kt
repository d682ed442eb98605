package com.quaviza.activity.articles.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.Example
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.ViewAiChatHomeExampleBinding
import io.noties.markwon.Markwon

/**
 * The AI chat list of the assistant and the sentence follow-up screens. A row's role is its view
 * type: 0 an AI answer (Markdown, streamed while loading, then like / dislike / ask again / more),
 * 1 the user's question, 2 the example questions of the chosen question type. The screens report the
 * stream state through setStreamCompleted; the action row of the streaming answer shows once the
 * stream is complete.
 */
class ChatListAdapter : BaseArrayRecyclerAdapter<Talk>() {

    private val markwon = Markwon.builder(BaseApplication.getInstance()).build()

    /** The last Complated flag of the running stream: 1 once the whole answer has arrived. */
    private var streamCompleted = 1

    fun setStreamCompleted(complated: Int) {
        streamCompleted = complated
    }

    override fun getItemViewType(position: Int): Int {
        return getData(position).role
    }

    override fun bindView(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_ai_chat_ai
            2 -> R.layout.view_ai_chat_home_example
            else -> R.layout.item_ai_chat_user
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Talk, position: Int) {
        when (getItemViewType(position)) {
            0 -> bindAnswer(holder, t)
            2 -> bindExample(holder, t)
            else -> {
                holder.obtainView<TextView>(R.id.tvUserContent)?.text = t.question
                holder.obtainView<TextView>(R.id.tvTime)?.text = TimeUtils.formatYearMonthDay(t.dateline)
            }
        }
    }

    private fun bindAnswer(holder: BaseRecyclerAdapter.ViewHolder, t: Talk) {
        val tvContent = holder.obtainView<TextView>(R.id.tvContent)
        val tvRecreate = holder.obtainView<TextView?>(R.id.tvRecreate)
        val ivLike = holder.obtainView<ImageView?>(R.id.ivLike)
        val ivDislike = holder.obtainView<ImageView?>(R.id.ivDislike)
        val ivMore = holder.obtainView<ImageView?>(R.id.ivMore)
        val tvThinking = holder.obtainView<TextView?>(R.id.tvThinking)

        markwon.setMarkdown(tvContent, t.answer)
        // The model's reasoning, when it sent any, is shown above the answer with the thinking time.
        tvThinking?.apply {
            isVisible = t.reasoning.isNotEmpty()
            text = if (t.thinkingTime > 0) "已深度思考（用时${t.thinkingTime / 1000}秒）\n${t.reasoning}" else t.reasoning
        }
        // Answers without an id (the welcome and tip rows) and answers still streaming get no actions.
        val actions = t.id.isNotEmpty() && !t.loading && (streamCompleted == 1 || t !== dataList.lastOrNull())
        tvRecreate?.isVisible = actions
        ivLike?.isVisible = actions
        ivDislike?.isVisible = actions
        ivMore?.isVisible = actions
        ivLike?.isSelected = t.praise == 1
        ivDislike?.isSelected = t.praise == -1
        if (actions) {
            holder.bindChildClick(R.id.tvRecreate)
            holder.bindChildClick(R.id.ivLike)
            holder.bindChildClick(R.id.ivDislike)
            holder.bindChildClick(R.id.ivMore)
        }
    }

    private fun bindExample(holder: BaseRecyclerAdapter.ViewHolder, t: Talk) {
        val binding = ViewAiChatHomeExampleBinding.bind(holder.itemView)
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        }
        val adapter = binding.recyclerView.adapter as? ExampleAdapter ?: ExampleAdapter().also {
            binding.recyclerView.adapter = it
        }
        adapter.bindData(true, t.example)
    }

    /** The examples of a question type: each one's title and Markdown content in an AI bubble. */
    private inner class ExampleAdapter : BaseArrayRecyclerAdapter<Example>() {
        override fun bindView(viewType: Int): Int = R.layout.item_ai_chat_ai

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerAdapter.ViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            listOf(R.id.tvRecreate, R.id.ivLike, R.id.ivDislike, R.id.ivMore, R.id.tvThinking).forEach {
                holder.obtainView<View?>(it)?.visibility = View.GONE
            }
            return holder
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Example, position: Int) {
            markwon.setMarkdown(holder.obtainView(R.id.tvContent), "**${t.title}**\n\n${t.con}")
        }
    }
}
