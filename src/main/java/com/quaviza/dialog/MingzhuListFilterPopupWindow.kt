/*
 * Shows a full-width popup that lists PodcastLexile entries in a two-column grid. Tapping an entry
 * sets `checked` on that entry only and clears it on the rest of the adapter's list. It then
 * redraws the grid, hands the tapped entry to `lexileItemClick` and closes the popup. The adapter
 * colors each label by its `checked` flag.
 */
package com.quaviza.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.ai.views.FlexboxSpacingDecoration
import com.quaviza.entity.PodcastLexile
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopPodcastFilterMenuBinding

class MingzhuListFilterPopupWindow(c: Context, lexileList: ArrayList<PodcastLexile>,
    val lexileItemClick: (lexile: PodcastLexile) -> Unit
) : PopupWindow(c) {
    private val binding = PopPodcastFilterMenuBinding.inflate(LayoutInflater.from(c))

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(c, 2)
        // Together with the background set below, this lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = binding.root
        val adapter = LexileAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true, lexileList)
        // This guard keeps the spacing decoration from being added twice to the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(FlexboxSpacingDecoration(toPx(12), toPx(10)))
        }

        // Every flag is rewritten, so after any tap exactly one entry is checked. For example,
        // tapping position 2 of four entries leaves flags false, false, true, false.
        adapter.setOnItemClickListener { _, _, _, position ->
            adapter.dataList.forEachIndexed { index, lexile ->
                lexile.checked = index == position
            }
            // A full refresh is used because both the old and the new checked rows change color.
            adapter.notifyDataSetChanged()
            lexileItemClick.invoke(adapter.getItem(position))
            dismiss()
        }
    }

    /**
     * Reuses an existing item layout and fills its tvQuestion view with the lexile text.
     */
    private class LexileAdapter : BaseArrayRecyclerAdapter<PodcastLexile>() {


        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_chat_home_recommend_question
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: PodcastLexile, position: Int) {
            // Clears any background the reused layout brings, so selection is shown only by text
            // color.
            holder.itemView.background = null
            holder.itemView.setBackgroundResource(0)
            val tvLexile = holder.obtainView<TextView>(R.id.tvQuestion)
            tvLexile.text = item.lexile
            if (item.checked) tvLexile.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            else tvLexile.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
        }


    }
}
