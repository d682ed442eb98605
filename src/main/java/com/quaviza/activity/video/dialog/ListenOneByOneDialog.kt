/*
 * A confirmation dialog for playing videos one after another. It runs the start callback either
 * from its confirm button or right away when the user has opted out of the tip. The opt-out is a
 * preference written by the checkbox and read back in show().
 */
package com.quaviza.activity.video.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogListenOneByOneBinding

class ListenOneByOneDialog(val c: Context, val start: () -> Unit) : Dialog(c) {
    private lateinit var binding: DialogListenOneByOneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogListenOneByOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            // Leaves 40 dp of margin in total. For example, on a 1080 px screen where 40 dp is 120
            // px, the dialog is 960 px wide.
            attributes.width = ScreenUtils.getScreenWidth(c) - Utils.dp2px(40)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.CENTER)
            // Clears the window's default background so only the inflated layout's own drawing is
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        binding.ivClose.setOnClickListener { dismiss() }

        binding.close.setOnClickListener { dismiss() }
        binding.collect.setOnClickListener {
            // The dialog is dismissed before start() runs, so the callback never sees it on
            // screen.
            dismiss()
            start()
        }
        // The preference is written on every toggle, not on confirm. Checking stores 0 and
        // unchecking stores 1, even if the dialog is then closed without starting.
        binding.checkbox.setOnCheckedChangeListener { compoundButton, isCheck ->
            if (isCheck) SPUtil.put("listen_video_one_by_one_show_tip", 0)
            else SPUtil.put("listen_video_one_by_one_show_tip", 1)
        }
    }

    override fun show() {
        // The default of 1 means the tip shows until the checkbox has stored 0.
        val isShow = SPUtil.get<Int>("listen_video_one_by_one_show_tip", 1)
        if (isShow == 0) {
            // When the tip is suppressed, start() runs immediately and onCreate never runs, so no
            // view or listener is set up.
            start()
            return
        }
        super.show()
    }
}
