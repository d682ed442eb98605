/*
 * Shows a centered popup whose only content is a remote image. Tapping the image opens miniUrl
 * through WXMiniProgramUtils.openMiniApp and closes the popup. In onCreate, the window width and
 * the image view's width and height all come from the shorter side of the whole screen minus
 * 80.toPx(). This keeps the layout the same in portrait and landscape, and the image keeps the
 * aspect ratio given by imgWidth and imgHeight.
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
import com.quaviza.utils.WXMiniProgramUtils
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogVipExperienceBinding
import com.evbedor.lib.utils.Images
import kotlin.math.min

class VipExperienceDialog(
    val c: Context,
    val img: String,
    val imgWidth: Int,
    val imgHeight: Int,
    val miniUrl: String
) : Dialog(c) {
    private lateinit var binding: DialogVipExperienceBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVipExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (window != null) {
            // Resources.getSystem() reports the whole display rather than this dialog's context.
            // On a 1080x2340 screen, the shorter side 1080 is used before the margin is taken off.
            val width = min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ) - (80.toPx())
            window.attributes.width = width
            // Wrapping the height lets the window grow to the image height computed below instead
            // of a fixed size.
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val layoutParams = binding.ivTitle.layoutParams
        // This keeps the image's aspect ratio at the shorter screen side minus 80.toPx(). Example: a
        // 600x300 image with 800 px available gives 300 / (600 / 800) = 400.
        layoutParams.height =
            (imgHeight / (imgWidth * 1.0f / (min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ) - (80.toPx())))).toInt()
        // This width uses the shorter screen side, the same as the height above.
        layoutParams.width = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) - (80.toPx())
        Images.getInstance().display(img, binding.ivTitle)
        binding.ivTitle.setOnClickListener {
            WXMiniProgramUtils.openMiniApp(c, miniUrl)
            dismiss()
        }
    }
}
