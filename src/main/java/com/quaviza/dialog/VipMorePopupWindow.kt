/*
 * A dropdown menu with two entries, shown anchored to a view. One entry opens a ShareDialog
 * prefilled with AppShareEntity.getVipShare(). The other runs a login check and then opens
 * CustomServiceCenterActivity2 with a fixed source label. Both entries dismiss the popup first.
 * The init block inflates the binding, wires both entries, and styles the window to wrap its
 * content, close on outside touches and draw a themed background.
 */
package com.quaviza.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.quaviza.BaseApplication
import com.quaviza.entity.AppShareEntity
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopVipMoreBinding

class VipMorePopupWindow(private val context: Context) : PopupWindow(context) {
    private var binding = PopVipMoreBinding.inflate(LayoutInflater.from(context))
    init {
        contentView = binding.root
        binding.tvFavorite.setOnClickListener {
            dismiss()
            ShareDialog(
                context
            ).setAppShareEntity(AppShareEntity.getVipShare()).show()
        }
        binding.tvChatHistory.setOnClickListener {
            dismiss()
            if (!BaseApplication.getInstance()
                    .isLoginAndGoLogin()
            ) return@setOnClickListener
            CustomServiceCenterActivity2.launch(
                context,
                "VIP开通界面"
            )
        }
        isOutsideTouchable = true
        isTouchable = true
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        val drawable = GradientDrawable()
        drawable.setColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
        // cornerRadii holds x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the bottom-left corner is rounded by 12.toPx().
        drawable.cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 12.toPx().toFloat(), 12.toPx().toFloat())
        drawable.gradientType = GradientDrawable.RECTANGLE
        setBackgroundDrawable(drawable)
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * Sets the alpha of the hosting activity's window. When the content view's context is not an
     * Activity, every step is null and nothing changes.
     */
    private fun dimBackground(dimAmount: Float) {
        val activity: Activity? = contentView?.context as? Activity
        val window: Window? = activity?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.alpha = dimAmount
        window?.attributes = layoutParams
    }
}
