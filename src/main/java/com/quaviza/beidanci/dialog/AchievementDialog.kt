/*
 * Shows a centered dialog with fixed text on how stars are earned per level and what unlocks the
 * next level. onCreate inflates the binding, sizes the window, fills the message and wires the OK
 * tap to close it.
 */
package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogReciteWordAchievementBinding

class AchievementDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogReciteWordAchievementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReciteWordAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { window ->
            val toPx = 48.toPx()
            // Width is the screen width minus what 48.toPx() returns, leaving a margin on each
            // side; for example 1080 - 144 = 936 px.
            window.attributes.width = Resources.getSystem().displayMetrics.widthPixels - toPx
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            // A transparent window background lets the layout's own background set the dialog's
            // look.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvMsg.text =
            "1、星数代表本教材闯关所获得的成就。成就越多，代表本词书掌握程度越高。\n" +
                    "2、每个关卡最多可获得三颗星成就，关卡可重复挑战。\n" +
                    "3、解锁下一关卡，需要当前关卡最少获得1颗星的成就。（60分以及60分以上）"
        binding.tvOk.setOnClickListener { dismiss() }
    }
}
