/*
 * Popup that lists an AIInitEntity's rec_questions as flex-wrapped chips. Tapping a chip passes
 * its text to itemClick and then dismisses the popup. The init block sets up the list, size,
 * transparent background and click handling once. show then places the popup above the anchor,
 * offset by its own height.
 */
package com.quaviza.ai.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayoutManager
import com.quaviza.activity.articles.entity.AIInitEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.ai.views.FlexboxSpacingDecoration
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogAiChatMenuBinding

class AiChatMenuPopupWindow(
    context: Context,
    aiInitEntity: AIInitEntity,
    val itemClick: (String) -> Unit
) : PopupWindow(context) {

    private val binding: DialogAiChatMenuBinding =
        DialogAiChatMenuBinding.inflate(LayoutInflater.from(context))

    init {
        binding.recyclerView.layoutManager=FlexboxLayoutManager(context)
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Width is the system display width minus 92.toPx(). Resources.getSystem() gives the whole
        // display's metrics, not the context's window.
        width = Resources.getSystem().displayMetrics.widthPixels-92.toPx()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        val adapter=MenuAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true,aiInitEntity.rec_questions)
        //分割线
        if (binding.recyclerView.itemDecorationCount==0){
            binding.recyclerView.addItemDecoration(
                FlexboxSpacingDecoration(12.toPx(),10.toPx())
            )
        }
        // The tapped question string goes to the caller first, and only then is the popup closed.
        adapter.setOnItemClickListener { _, _,_, position ->
            itemClick.invoke(adapter.getItem(position))
            dismiss()
        }
    }


    fun show(anchor: View) {
        // root.height is the laid-out height, which is 0 until the content has been laid out. In
        // that case yOffset uses 140.toPx() plus a 20.toPx() gap, and the negative value lifts the
        // popup above the anchor.
        binding.root.measure(0, 0)
        val xOffset = 62.toPx()

        // 向上偏移 = 本窗口高度 + 间距
        val yOffset = -((if(binding.root.height==0)140.toPx() else binding.root.height) + 20.toPx())

        // showAsDropDown normally places the popup below the anchor, so the negative yOffset moves
        // it up over the anchor, and xOffset shifts it right.
        showAsDropDown(anchor, xOffset, yOffset)
    }



    private inner class MenuAdapter: BaseArrayRecyclerAdapter<String>() {
        override fun onBindHolder(holder: ViewHolder, t: String, position: Int) {
            val tvQuestion = holder.obtainView<TextView>(R.id.tvQuestion)
            tvQuestion.text = t
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_chat_home_recommend_question
        }
    }

}
