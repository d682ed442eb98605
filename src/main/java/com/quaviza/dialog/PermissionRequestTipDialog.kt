/*
 * Shows a tip dialog at the top of the screen with the title and msg passed in, over a 0.7 dim.
 * Its width is the display width minus 48.toPx(). The dismiss override sets the window's dimAmount
 * to 1.0f before the normal dismissal.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.quaviza.utils.toPx
import com.velviria.databinding.LayoutRequestPermissionTipBinding

class PermissionRequestTipDialog(context: Context, val title: String, val msg: String) :
    Dialog(context) {
    private lateinit var binding: LayoutRequestPermissionTipBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutRequestPermissionTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // Resources.getSystem() supplies the whole display's metrics rather than this
            // context's resources. Example: on a 1080-pixel-wide display the width is 1080 minus
            // 48.toPx().
            attributes.width = Resources.getSystem().displayMetrics.widthPixels - 48.toPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.TOP)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.7f)
        }
        binding.tvTitle.text = title
        binding.tvMsg.text = msg
    }

    /**
     * Changes dimAmount directly on the attributes object, without passing the attributes back to
     * the window, and then runs the normal dismissal.
     */
    override fun dismiss() {
        window?.attributes?.apply {
            dimAmount = 1.0f
        }
        super.dismiss()
    }
}
