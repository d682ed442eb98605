/*
 * Offers exit choices in a centered dialog: close the dialog only; tear down playback and services
 * and then go back; go back without touching the player; or open a helper mini-program page chosen
 * by type. Every path that goes back casts c to Activity, so the dialog must be built with an
 * Activity context.
 */
package com.quaviza.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams

import com.quaviza.BaseApplication
import com.quaviza.manager.ArticleManager
import com.quaviza.media.VolumeChangeReceiver
import com.quaviza.utils.goWXMini
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogExitLayoutBinding
import com.media.splash.lockScreen.LockScreenService

import kotlin.math.min

class ExitAppDialog(val c: Context,val type:Int) : Dialog(c) {

    private lateinit var binding: DialogExitLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogExitLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A type of 0 and any other value pick different button texts and different page paths for
        // goWXMini below.
        if(type==0){
            binding.addQqGroup.text = "领取资料"
        }else{
            binding.addQqGroup.text = "领现金券"
        }
        val window = window
        if (window != null) {
            // The width is the shorter screen side minus 60 converted by toPx, so it stays the
            // same on rotation; if that conversion gives 180 px, a 1080x2400 screen yields 900 px.
            window.attributes.width = min(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ) - 60.toPx()
            window.attributes.height = LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvExit.setOnClickListener {
            // Progress is saved before the player is torn down. Failures in shutdown, unbind,
            // stopping LockScreenService or unregistering the volume receiver are swallowed, so
            // back navigation still runs.
            ArticleManager.savePlayingProgress()
            dismiss()
            try {
                BaseApplication.getInstance().player.shutdown()
                BaseApplication.getInstance().player.unbind()
                c.stopService(Intent(c, LockScreenService::class.java))
                VolumeChangeReceiver.i().unregister()

            } catch (ignored: Exception) {
            }
            (c as Activity).onBackPressed()
        }
        binding.tvExitPlay.setOnClickListener {
            dismiss()
            (c as Activity).onBackPressed()
        }
        binding.addQqGroup.setOnClickListener {
            dismiss()
            if(type==0){
                c.goWXMini("pages/free_helper/free_helper")
            }else{
                c.goWXMini("pages/common_helper/common_helper?appflag=0&type=1")
            }
        }
    }
}
