/*
 * Shows the chapter's answer sheet as a full-width dialog pinned to the bottom of the screen, with
 * results in a five-column grid. Tapping a result does not navigate by itself. It hands the tapped
 * position back to the host activity's onItemClick and then closes. The activity class is picked
 * from chapter.eid, so the dialog has to be opened from the activity matching that eid.
 */
package com.quaviza.beikao.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.beikao.Beikao7Choose5Act
import com.quaviza.beikao.BeikaoClozeWordAct
import com.quaviza.beikao.BeikaoParagraphMatchAct
import com.quaviza.beikao.BeikaoParagraphSortAct
import com.quaviza.beikao.BeikaoParagraphWordAct
import com.quaviza.beikao.ReadingComprehensionAct
import com.quaviza.beikao.adapter.BeikaoAnswerSheetAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.beikao.entity.TestResult
import com.velviria.databinding.DialogBeikaoAnswerSheetBinding

class BeikaoAnswerDialog(val c: Activity, val chapter: BeikaoChapter, private val answerSheetItems: List<TestResult>) : Dialog(c) {

    private lateinit var binding: DialogBeikaoAnswerSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBeikaoAnswerSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // A ColorDrawable with no colour is transparent, which replaces the default dialog
            // frame around the bottom sheet.
            setBackgroundDrawable(ColorDrawable())
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = GridLayoutManager(c, 5)
        val adapter = BeikaoAnswerSheetAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true, answerSheetItems)
        // Forward the chosen question to the activity hosting this question type
        adapter.setOnItemClickListener { _, _, _, position ->
            when (chapter.eid) {
                6 -> {
                    (c as BeikaoClozeWordAct).onItemClick(null, null, position, 0L)
                }
                7 -> {
                    (c as BeikaoParagraphMatchAct).onItemClick(null, null, position, 0L)
                }
                8 -> {
                    (c as ReadingComprehensionAct).onItemClick(null, null, position, 0L)
                }
                9 -> {
                    (c as Beikao7Choose5Act).onItemClick(null, null, position, 0L)
                }
                10 -> {
                    (c as BeikaoParagraphSortAct).onItemClick(null, null, position, 0L)
                }
                11 -> {
                    (c as BeikaoParagraphWordAct).onItemClick(null, null, position, 0L)
                }
            }
            // Dismissal happens after the activity has handled the position.
            dismiss()
        }
    }
}
