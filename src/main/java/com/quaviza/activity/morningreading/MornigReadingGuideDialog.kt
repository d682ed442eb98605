package com.quaviza.activity.morningreading

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.velviria.R

/**
 * One-time guide laid over the article reader when it opens in morning-reading mode; a tap
 * anywhere closes it.
 */
class MornigReadingGuideDialog(c: Context) : Dialog(c) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_morning_reading_guide, null)
        setContentView(view)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable())
        }
        setCanceledOnTouchOutside(true)
        view.setOnClickListener { dismiss() }
    }
}
