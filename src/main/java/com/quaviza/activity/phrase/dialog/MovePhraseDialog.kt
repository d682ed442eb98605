/*
 * Shows a dialog at the bottom of the screen with one checkbox per phrase category, and passes the
 * chosen category to onConfirmListener when the user confirms. The selection is kept in the
 * checked field of the entities in dataList, which the inner adapter both shows and changes, so
 * the caller's objects are modified. categoryAdapter is lateinit and only set in onCreate, so
 * onClick depends on onCreate having run. Cancel only dismisses. Confirming with nothing selected
 * shows a toast and leaves the dialog open.
 */
package com.quaviza.activity.phrase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.phrase.entity.PhraseCategoryEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.ToastUtils
import com.velviria.R

class MovePhraseDialog(val c: Context, val dataList: List<PhraseCategoryEntity>) :
    Dialog(c), View.OnClickListener {
    var onConfirmListener: OnConfirmListener? = null
    private lateinit var categoryAdapter: PhraseCategoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_move_sentence)
        val btnCancel = findViewById<TextView>(R.id.btn_neg)
        val btnSure = findViewById<TextView>(R.id.btn_pos)
        val rcvCategory = findViewById<RecyclerView>(R.id.rcvCategory)
        rcvCategory.layoutManager = LinearLayoutManager(c)
        btnCancel.setOnClickListener(this)
        btnSure.setOnClickListener(this)
        val window = window
        if (null != window) {
            // Full width, height sized to content and anchored to the bottom edge. An empty
            // ColorDrawable replaces the default window background.
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT
            window.getAttributes().gravity = Gravity.BOTTOM
            window.setBackgroundDrawable(ColorDrawable())
        }
        categoryAdapter = PhraseCategoryAdapter()
        rcvCategory.setAdapter(categoryAdapter)
        categoryAdapter.bindData(true, dataList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_neg -> {
                dismiss()
            }

            R.id.btn_pos -> {
                val checkedItem = categoryAdapter.getCheckedItem()
                if (null == checkedItem) {
                    ToastUtils.showShortToast("请选择要移动的分类")
                    return
                }
                // The dialog is dismissed before the listener runs, and the listener only ever
                // receives a non-null category from here.
                dismiss()
                onConfirmListener?.confirm(checkedItem)
            }
        }
    }

    interface OnConfirmListener {
        /**
         * The parameter is nullable, but onClick calls this only after its null check.
         */
        fun confirm(sentenceCategory: PhraseCategoryEntity?)
    }

    private inner class PhraseCategoryAdapter : BaseArrayRecyclerAdapter<PhraseCategoryEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: PhraseCategoryEntity, position: Int) {
            val checkBox = holder.obtainView(R.id.checkBox) as CheckBox
            checkBox.setText(item.catname)
            checkBox.setChecked(item.checked)
            // A click sets this row's checked to the box's new state and clears every other entry,
            // so at most one stays checked. Clicking the checked box again unchecks it and leaves
            // no selection. Rows are then redrawn from the updated flags.
            checkBox.setOnClickListener {
                dataList.forEachIndexed { index, phraseCategoryEntity ->
                    phraseCategoryEntity.checked = if (position == index) (it as CheckBox).isChecked else false
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Reads dataList directly rather than the adapter's bound data. If several entries were
         * already checked before any click, the first one is returned. For example, with flags
         * [false, true, true] it returns index 1.
         */
        fun getCheckedItem(): PhraseCategoryEntity? {
            val list = dataList.filter { it.checked }
            return if (list.isNotEmpty()) list[0] else null
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_sentence_category
        }
    }
}
