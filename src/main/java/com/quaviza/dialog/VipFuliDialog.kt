/*
 * Shows a bottom-anchored popup built from a VipFuliEntity: a title, a banner image scaled to full
 * width, a close icon and an action button. Tapping the action button first reports
 * fuliEntity.type to the personality_adduserhitspopup endpoint. It then dismisses the popup and
 * navigates by button.type: 0 opens button.url in BaseWebActivity, and any other value opens it as
 * a mini program. The window spans the shorter screen side, and the banner height is derived from
 * that same width.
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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseWebActivity
import com.quaviza.entity.VipFuliEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.WXMiniProgramUtils
import com.velviria.databinding.DialogVipFuliBinding
import com.evbedor.lib.utils.Images
import kotlin.math.min

class VipFuliDialog(
    val c: Context,
    val fuliEntity: VipFuliEntity
) : Dialog(c) {
    private lateinit var binding: DialogVipFuliBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVipFuliBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        if (window != null) {
            val width = min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            )
            window.attributes.width = width
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = fuliEntity.title
        val layoutParams = binding.ivTitle.layoutParams
        // This scales the image height to the dialog width (the shorter screen side) to match MATCH_PARENT below.
        // Example: a 750x300 image on a 1080 px screen gives 300 / (750 / 1080) = 432.
        layoutParams.height =
            (fuliEntity.img.h / (fuliEntity.img.w * 1.0f / min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ))).toInt()
        // MATCH_PARENT resolves to the window width set above, which is the width the height
        // formula assumes.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        Images.getInstance().display(fuliEntity.img.img, binding.ivTitle)
        binding.goNext.setOnClickListener {
            // Report the popup click before navigating
            val jsonObject = JsonObject()
            jsonObject.addProperty("type", fuliEntity.type)
            // Navigation does not wait on or depend on this report, because the success callback
            // is empty and the code below runs straight after send.
            JVolleyUtils.getInstance()
                .send("personality_adduserhitspopup", jsonObject, object :
                    RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    }

                })
            dismiss()
            // Example: button.type 0 goes to the in-app web page for the URL, while 1 or any other
            // value passes the URL to openMiniApp.
            if (fuliEntity.button.type == 0) {
                BaseWebActivity.launch(c, fuliEntity.button.url)
            } else {
                WXMiniProgramUtils.openMiniApp(c, fuliEntity.button.url)
            }
        }
    }
}
