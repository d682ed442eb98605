package com.quaviza.activity.user

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quaviza.utils.goWXMini

/**
 * Shown after buying a programme that has a WeChat class helper: the add button opens the
 * helper's page of the mini program for that programme (catid), the close button just dismisses.
 */
class WxMiniProgramDialog(context: Context, var catid: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.velviria.R.layout.dialog_wx_mini_program)
        window?.let {
            it.setBackgroundDrawable(BitmapDrawable())
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        findViewById<View>(com.velviria.R.id.tvAdd)?.setOnClickListener {
            dismiss()
            goWXMini(context, "pages/class_helper/class_helper?wtype=0&catid=$catid")
        }
        findViewById<View>(com.velviria.R.id.ivClose)?.setOnClickListener { dismiss() }
    }
}
