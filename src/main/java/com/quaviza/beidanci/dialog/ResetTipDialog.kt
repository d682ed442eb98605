/*
 * Centred confirmation dialog that reuses the achievement layout to ask before a reset. It shows
 * the caller's tips text with the irreversibility warning highlighted in red at a larger size.
 * ResetCallback.reset runs only when the confirm button is tapped. The cancel button is made
 * visible here and only dismisses the dialog.
 */
package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quaviza.BaseApplication
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogReciteWordAchievementBinding

class ResetTipDialog(val c: Context, private val tips: String, callback: ResetCallback) :Dialog(
    c
) {
    private lateinit var binding: DialogReciteWordAchievementBinding

    interface ResetCallback {
        fun reset()
    }
    val resetCallback = callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReciteWordAchievementBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window?.let {
            // The width is the system display width minus 48 converted by toPx, which leaves a
            // margin on both sides of the centred dialog.
            it.attributes.width = Resources.getSystem().displayMetrics.widthPixels - toPx(48)
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvTitle.text = "提示"
        binding.tvOk.text = "确认重置"

        // The warning phrase is 12 characters long, so len = index + 12 is its end. If tips lacks
        // the phrase, index is -1 and len is 11.
        var index = tips.indexOf("此操作不可逆，请谨慎操作")
        var len = tips.indexOf("此操作不可逆，请谨慎操作") + 12
        binding.tvMsg.text = SpannableUtils.setTextForegroundAndSize(tips, index, len, BaseApplication.getThemeColor(R.color.red_neutral), toPx(16))

        binding.tvOk.setOnClickListener {
            // The dialog is dismissed before reset is called, so it is already closing when the
            // callback runs.
            dismiss()
            resetCallback.reset()
        }

        binding.tvNo.visibility = View.VISIBLE
        binding.tvNo.setOnClickListener {
            dismiss()
        }
    }

}
