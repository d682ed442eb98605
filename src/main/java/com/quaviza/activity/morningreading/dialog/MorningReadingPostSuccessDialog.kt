/*
 * Shows a full-screen dialog after a post succeeds. The close icon only dismisses. The follow
 * button dismisses and then calls goWXMini with a fixed page path whose catid is 0, and shows a
 * long toast if that call throws.
 */
package com.quaviza.activity.morningreading.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.google.gson.JsonElement
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.goWXMini
import com.velviria.databinding.DialogMorningReadingPostSuccessBinding

/**
 * 提交成功
 * */
class MorningReadingPostSuccessDialog(
    val context: Activity,
    val jsonElement: JsonElement) : Dialog(context), View.OnClickListener {

    private lateinit var binding: DialogMorningReadingPostSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMorningReadingPostSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MATCH_PARENT on both axes, together with the transparent background, lets the layout
            // decide what covers the screen.
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.ivClose.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        if (v == binding.tvFollow) {
            // Dismissing before the launch attempt means the dialog is already closed when the
            // failure toast appears.
            dismiss()
            try {
                goWXMini(context, "pages/class_helper/class_helper?wtype=0&catid=0")
            }catch (e: Exception){
                ToastUtils.showLongToast("打开小程序失败")
            }
        } else if (v == binding.ivClose) {
            dismiss()
        }
    }
}
