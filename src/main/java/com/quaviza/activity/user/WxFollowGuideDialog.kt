/*
 * Shows a banner image stretched to the full screen width. Tapping the image dismisses the dialog
 * and passes the stored url to goWXMini, while the close icon only dismisses. The banner and url
 * come in through the constructor and are read when the views are set up in onCreate.
 */
package com.quaviza.activity.user

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.quaviza.utils.goWXMini
import com.evbedor.lib.utils.Images

class WxFollowGuideDialog(context: Context, var banner: String, var url: String) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.velviria.R.layout.dialog_wx_follow_guide)
        window?.let {
            // An empty BitmapDrawable replaces the default window background, and the window is
            // centred at full width with its height wrapped to the content.
            it.setBackgroundDrawable(BitmapDrawable())
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        val ivPic = findViewById<ImageView>(com.velviria.R.id.ivPic)
        val params = ivPic.layoutParams
        // Despite the name min, this holds the screen width in pixels.
        val min = context.resources.displayMetrics.widthPixels // 屏幕的宽度
        params.width = min
        // The height scales with the width by a fixed factor and is truncated by toInt. For
        // example, a width of 1080 gives 1160.
        params.height = (min * (1.0746666666666667)).toInt()
        ivPic.layoutParams = params
        ivPic.setOnClickListener {
            dismiss()
            goWXMini(context,url)
        }
        // Loading starts after the size is set, so the image is drawn into the final bounds.
        Images.getInstance().display(banner, ivPic)

        val ivClose = findViewById<ImageView>(com.velviria.R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }
    }
}
