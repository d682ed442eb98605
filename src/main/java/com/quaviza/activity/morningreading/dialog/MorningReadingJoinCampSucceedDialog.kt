/*
 * Shows a centred confirmation dialog after joining a camp. The close icon only dismisses; the add
 * button calls goWXMini with a page path ending in this dialog's catid, then dismisses.
 */
package com.quaviza.activity.morningreading.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.goWXMini
import com.velviria.databinding.DialogJoinCampSucceedBinding

/**
 * 加入封闭营成功
 * */
class MorningReadingJoinCampSucceedDialog(
    val c: Context,
    val catid: String? ) : Dialog(c), View.OnClickListener {

    private lateinit var binding: DialogJoinCampSucceedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogJoinCampSucceedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.let {
            // Width is the screen width less dp2px(40). Once the window is centred, that leaves an
            // equal gap on each side.
            it.attributes.width = ScreenUtils.getScreenWidth(c) - Utils.dp2px(40)
            val margin = it.attributes.horizontalMargin
            it.setGravity(Gravity.CENTER)
            // ColorDrawable() with no argument has colour 0, which is fully transparent, so only
            // the inflated layout is visible.
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding.ivClose.setOnClickListener(this)
        binding.tvAdd.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if(v == binding.ivClose){
            dismiss()
        }else if (v == binding.tvAdd){
            // catid is appended by plain string concatenation, so a null catid ends the query with
            // the text null.
            goWXMini(c,"pages/live_helper/live_helper?wtype=0&catid="+catid)
            dismiss()
        }
    }

}
