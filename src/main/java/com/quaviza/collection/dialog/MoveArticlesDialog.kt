/*
 * Shows ArticleCategory items as a bottom-anchored list of checkboxes, lets the user pick at most
 * one by tapping, and hands the picked category to onItemSelected. The selection lives in each
 * item's checked flag: the adapter's click handler writes it, and getCheckedItem reads it back
 * when the confirm button is pressed. onCreate must run before any click, since it creates the
 * adapter that onClick uses. Cancel only dismisses the dialog.
 */
package com.quaviza.collection.dialog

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

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.utils.ToastUtils
import com.velviria.R

class MoveArticlesDialog(
    val c: Context,
    val dataList: List<ArticleCategory>,
    val onItemSelected: (ArticleCategory) -> Unit
) : Dialog(c), View.OnClickListener {
    /**
     * Created in onCreate; onClick can rely on it because the buttons get their listeners in that
     * same method.
     */
    private lateinit var sentenceCategoryAdapter: SentenceCategoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_move_sentence)
        val tvNeg = findViewById<TextView>(R.id.btn_neg)
        val tvPos = findViewById<TextView>(R.id.btn_pos)
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        txtTitle.text = "移动至其他分类"
        val rcvCategory = findViewById<RecyclerView>(R.id.rcvCategory)
        rcvCategory.layoutManager = LinearLayoutManager(c)
        tvNeg.setOnClickListener(this)
        tvPos.setOnClickListener(this)
        // window is null when the dialog has no window, and then the size, gravity and background
        // stay at their defaults.
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM // 设置Dialog的位置为底部
            window.setBackgroundDrawable(ColorDrawable())
        }
        sentenceCategoryAdapter = SentenceCategoryAdapter()
        rcvCategory.adapter = sentenceCategoryAdapter
        sentenceCategoryAdapter.bindData(true, dataList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_neg -> this.dismiss()
            R.id.btn_pos -> {
                // Null when no item is checked, for example when the user taps the only checked
                // box again and clears it.
                val checkedItem = sentenceCategoryAdapter.getCheckedItem()
                if (checkedItem == null) {
                    ToastUtils.showShortToast("请选择要移动的分类")
                    return
                }
                // Dismissing first means the callback runs after the dialog has been asked to
                // close.
                this.dismiss()
                onItemSelected(checkedItem)
            }
            else -> {
            }
        }
    }

    class SentenceCategoryAdapter() : BaseArrayRecyclerAdapter<ArticleCategory>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ArticleCategory, position: Int) {
            val checkBox = holder.obtainView<CheckBox>(R.id.checkBox)
            checkBox.text = t.catname
            checkBox.isChecked = t.checked
            // position is captured when the row is bound, so the handler refers to the row as last
            // bound.
            checkBox.setOnClickListener {
                for ((i, item) in dataList.withIndex()) {
                    // Clears every other item and gives the tapped one the checkbox's new state.
                    // With A, B, C and B checked, tapping C yields false, false, true; tapping B
                    // instead yields all false.
                    item.checked = position == i && (it as CheckBox).isChecked
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Returns the first checked item in list order, even if several were checked when the data
         * was bound.
         */
        fun getCheckedItem(): ArticleCategory? {
            return dataList.filter { it.checked }.run {
                if (isNotEmpty()) get(0) else null
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_sentence_category
        }
    }
}
