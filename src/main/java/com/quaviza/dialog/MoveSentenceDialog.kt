/*
 * Shows a bottom-anchored dialog that lists sentence categories as checkboxes and hands back the
 * one the user picked. onCreate sizes the window, builds a SentenceCategoryAdapter and binds
 * dataList to it. Tapping a box rewrites the checked flag on every category so that at most one
 * stays set. The confirm button asks the adapter for that category: with none it shows a toast and
 * stays open, otherwise it dismisses and passes the category to onConfirmListener.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.SentenceCategory
import com.quaviza.utils.ToastUtils
import com.velviria.R

class MoveSentenceDialog(val c: Context, val dataList: List<SentenceCategory>) : Dialog(c), View.OnClickListener {
    /**
     * Assigned in onCreate; onClick reads it, and it can only run after onCreate because the
     * buttons get their listeners there.
     */
    private lateinit var sentenceCategoryAdapter: SentenceCategoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_move_sentence)
        val btnNeg = findViewById<TextView>(R.id.btn_neg)
        val btnPos = findViewById<TextView>(R.id.btn_pos)
        val rcvCategory:RecyclerView = findViewById(R.id.rcvCategory)
        rcvCategory.layoutManager = LinearLayoutManager(c)
        btnNeg.setOnClickListener(this)
        btnPos.setOnClickListener(this)
        // Full width, content height, pinned to the bottom edge; the plain ColorDrawable replaces
        // the default dialog frame background.
        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.setBackgroundDrawable(ColorDrawable())
        }
        sentenceCategoryAdapter = SentenceCategoryAdapter()
        rcvCategory.adapter = sentenceCategoryAdapter
        // onBindHolder reads each category's checked flag, so categories already flagged in
        // dataList appear ticked when the list first shows.
        sentenceCategoryAdapter.bindData(true,dataList)
    }

    /**
     * Optional; when null, a valid confirm only closes the dialog.
     */
    var onConfirmListener: OnConfirmListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_neg -> dismiss()
            R.id.btn_pos -> {
                val checkedItem = sentenceCategoryAdapter.getCheckedItem()
                // The dialog stays open here, so the user can still pick a category after the
                // toast.
                if (checkedItem==null){
                    ToastUtils.showShortToast("请选择要移动的分类")
                    return
                }
                // The dialog is dismissed before the listener runs, so the callback sees it
                // closed.
                dismiss()
                onConfirmListener?.confirm(checkedItem)
            }
            else -> {
            }
        }

    }

    interface OnConfirmListener {
        fun confirm(sentenceCategory: SentenceCategory)
    }

    class SentenceCategoryAdapter : BaseArrayRecyclerAdapter<SentenceCategory>() {
        override fun bindView(viewType: Int): Int = R.layout.item_sentence_category

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SentenceCategory, position: Int) {
            val checkBox = holder.obtainView<CheckBox>(R.id.checkBox)
            checkBox.text = t.catname
            checkBox.isChecked = t.checked
            // Sets each flag to true only for the tapped position, and only if the box is now
            // checked. For example, with index 0 checked, tapping index 2 gives 0 false and 2
            // true; tapping index 2 again clears every flag.
            checkBox.setOnClickListener {
                dataList.forEachIndexed { index, sentenceCategory ->
                    sentenceCategory.checked = index == position && (it as CheckBox).isChecked
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Returns the first checked category in list order, or null when none is checked. If
         * several were flagged in the bound data and no box has been tapped yet, the earliest one
         * wins.
         */
        fun getCheckedItem(): SentenceCategory? {
            val result = ArrayList<SentenceCategory>()
            dataList.forEach {
                if (it.checked) {
                    result.add(it)
                }
            }
            return if (result.isEmpty()) {
                null
            } else result[0]
        }

    }

}
