package com.quaviza.activity.articles.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.Example
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.TimeUtils
import com.velviria.R
import io.noties.markwon.Markwon

/**
 * The messages of an AI chat. Role 1 rows are the user's questions; role 0 rows are answers,
 * rendered as Markdown (with the model's reasoning quoted above while it thinks), with like,
 * dislike, ask-again and more actions reported as child clicks once the answer is complete;
 * a role 2 row lists the examples of the chosen question type.
 */
class ChatListAdapter : BaseArrayRecyclerAdapter<Talk>() {

    /** 1 once the stream of the last answer has completed (the "Complated" flag of the events). */
    private var streamCompleted = 1

    private val markwon = Markwon.builder(BaseApplication.getInstance()).build()

    fun setStreamCompleted(completed: Int) {
        streamCompleted = completed
    }

    override fun getItemViewType(position: Int): Int {
        return getData(position)?.role ?: 0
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
            0 -> bindAnswer(holder, t, position)
            2 -> bindExamples(holder, t)
            else -> {
                holder.obtainView<TextView>(R.id.tvUserContent).text = t.question
                holder.obtainView<TextView>(R.id.tvTime).text = TimeUtils.formatYearMonthDay(t.dateline)
            }
        }
    }

    private fun bindAnswer(holder: BaseRecyclerAdapter.ViewHolder, t: Talk, position: Int) {
        val tvContent = holder.obtainView<TextView>(R.id.tvContent)
        val tvRecreate = holder.obtainView<TextView>(R.id.tvRecreate)
        val ivLike = holder.obtainView<ImageView>(R.id.ivLike)
        val ivDislike = holder.obtainView<ImageView>(R.id.ivDislike)
        val ivMore = holder.obtainView<ImageView>(R.id.ivMore)

        val markdown = StringBuilder()
        if (t.reasoning.isNotEmpty()) {
            markdown.append(if (t.thinkingTime > 0) "> 已深度思考（用时${t.thinkingTime / 1000}秒）\n>\n" else "> 思考中…\n>\n")
            t.reasoning.lines().forEach { markdown.append("> ").append(it).append('\n') }
            markdown.append('\n')
        }
        markdown.append(t.answer)
        markwon.setMarkdown(tvContent, markdown.toString())

        // Actions belong to a finished answer with an id; the welcome/tip rows and the answer
        // still streaming (the last row while loading) have none.
        val inProgress = t.isLoading || (position == itemCount - 1 && streamCompleted != 1)
        val actions = t.id.isNotEmpty() && !inProgress
        tvRecreate.isVisible = actions
        ivLike.isVisible = actions
        ivDislike.isVisible = actions
        ivMore.isVisible = actions
        ivLike.isSelected = t.praise == 1
        ivDislike.isSelected = t.praise == -1
        if (actions) {
            holder.bindChildClick(tvRecreate)
            holder.bindChildClick(ivLike)
            holder.bindChildClick(ivDislike)
            holder.bindChildClick(ivMore)
        }
    }

    private fun bindExamples(holder: BaseRecyclerAdapter.ViewHolder, t: Talk) {
        val recyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        val adapter = recyclerView.adapter as? ExampleAdapter ?: ExampleAdapter().also { recyclerView.adapter = it }
        adapter.bindData(true, t.example)
    }

    /** The example questions of a question type. */
    private class ExampleAdapter : BaseArrayRecyclerAdapter<Example>() {
        override fun bindView(viewType: Int): Int = R.layout.item_ai_chat_home_recommend_question

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Example, position: Int) {
            holder.obtainView<TextView>(R.id.tvQuestion).text =
                if (t.title.isNotEmpty()) "${t.title}：${t.con}" else t.con
            holder.itemView.visibility = View.VISIBLE
        }
    }
}
