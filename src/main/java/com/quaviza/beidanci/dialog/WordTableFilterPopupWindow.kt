/*
 * A drop-down popup offering five sort choices for a word table. A tap on any choice hands the
 * matching SortMode to the listener given at construction, then closes the popup. Showing dims the
 * host window and dismissing restores it, both through the context, so the context must be an
 * Activity or the casts throw.
 */
package com.quaviza.beidanci.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.velviria.databinding.PopWordTableFilterBinding

class WordTableFilterPopupWindow(val c: Context, val onItemClickListener: OnItemClickListener) : PopupWindow(c), View.OnClickListener {
    private var binding: PopWordTableFilterBinding = PopWordTableFilterBinding.inflate(LayoutInflater.from(c))

    init {
        contentView = binding.root
        // 实例化一个完全透明的ColorDrawable作为背景
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)
        (c as Activity).window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        (c as Activity).window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focusable, together with outside-touchable, lets a tap outside or the back key close the
        // popup through dismiss.
        isFocusable = true
        binding.tvChapter.setOnClickListener(this)
        binding.tvLetter.setOnClickListener(this)
        binding.tvWordFrequency.setOnClickListener(this)
        binding.tvTimeAsc.setOnClickListener(this)
        binding.tvTimeDesc.setOnClickListener(this)
    }

    override fun showAsDropDown(anchor: View) {
        (c as Activity).window.let { it.attributes = it.attributes.apply { alpha = 0.3f } }
        super.showAsDropDown(anchor)
    }

    override fun dismiss() {
        (c as Activity).window.let { it.attributes = it.attributes.apply { alpha = 1f } }
        super.dismiss()
    }

    override fun onClick(v: View?) {
        if (v === binding.tvChapter) {
            onItemClickListener.onItemClick(SortMode.CHAPTER)
        } else if (v === binding.tvLetter) {
            onItemClickListener.onItemClick(SortMode.FIRST_LETTER)
        } else if (v === binding.tvWordFrequency) {
            onItemClickListener.onItemClick(SortMode.WORD_FREQUENCY)
        } else if (v === binding.tvTimeAsc) {
            onItemClickListener.onItemClick(SortMode.DATE_ASC)
        } else if (v === binding.tvTimeDesc) {
            onItemClickListener.onItemClick(SortMode.DATE_DESC)
        }
        // Runs for any clicked view, even one matching no branch, and only after the listener has
        // been called.
        dismiss()
    }

    interface OnItemClickListener {
        fun onItemClick(mode: SortMode)
    }

    /**
     * Each mode carries a fixed integer code from 1 to 5 in declaration order.
     */
    enum class SortMode(val mode: Int) {
        CHAPTER(1), FIRST_LETTER(2), WORD_FREQUENCY(3), DATE_ASC(4), DATE_DESC(5);
    }
}
