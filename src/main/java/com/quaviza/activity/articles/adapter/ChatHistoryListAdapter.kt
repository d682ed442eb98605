/*
 * Binds each Talk into one AI chat history row. The row background is the theme drawable for
 * resId, and the title is link_con with a tag chosen by type. The body shows the question and the
 * time shows dateline as a year-month-day date.
 */
package com.quaviza.activity.articles.adapter

import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.TimeUtils
import com.velviria.R

class ChatHistoryListAdapter(private val resId: Int) : BaseArrayRecyclerAdapter<Talk>() {
    override fun bindView(viewType: Int) = R.layout.item_ai_chat_history

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, bean: Talk, position: Int) {
        val tvTitle = holder!!.obtainView<TextView>(R.id.tvTitle)
        val tvContent = holder!!.obtainView<TextView>(R.id.tvContent)
        val tvTime = holder.obtainView<TextView>(R.id.tvTime)
        val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)
        holder.itemView.background = BaseApplication.getThemeDrawable(resId);
        // Types 0, 1 and 2 each put their own bracketed tag before link_con; any other type, such
        // as 5, shows link_con alone.
        tvTitle.text =
            when (bean.type) {
                0 -> "[句子解析] ${bean.link_con}"
                1 -> "[单词查询] ${bean.link_con}"
                2 -> "[综合辅导] ${bean.link_con}"
                else -> bean.link_con
            }

        tvContent.text = bean.question
        tvTime.text = TimeUtils.formatYearMonthDay(bean.dateline)
    }
}
