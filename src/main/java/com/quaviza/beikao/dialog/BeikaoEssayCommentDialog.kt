/*
 * Shows an essay's commentary in a full-width bottom dialog. The cn text of every content item
 * goes in the upper text view, one per line, and the analyze text goes below it.
 */
package com.quaviza.beikao.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quaviza.beikao.entity.BeikaoEssayEntity
import com.velviria.databinding.DialogBeikaoCommentBinding

class BeikaoEssayCommentDialog(c: Context, val entity: BeikaoEssayEntity): Dialog(c) {
    private lateinit var binding: DialogBeikaoCommentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBeikaoCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Each cn value gets a trailing newline, so the text ends with a newline. Empty content
        // gives empty text.
        binding.tv1.text = StringBuffer().run {entity.content.forEach{ append(it.cn).append("\n")}; this }
        binding.tv2.text = entity.analyze
    }
}
