/*
 * Lets the user pick a lock-screen background, either one of six preset thumbnails or a cropped
 * image from storage, and reports the choice over RxStation buses before closing. onCreate sizes
 * the six thumbnails and tags each thumbnail and checkbox with its slot index, so one shared click
 * listener can pair them. It also pre-checks the box that matches the stored choice for the
 * current user. Presets are sent as the numbers 1 to 6 on "change_lock_bg", a picked image path
 * goes on "change_lock_bg_use_sdcard", and both end with finish().
 */
package com.media.splash.lockScreen

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.observa.RxStation
import com.quaviza.osc.media.SelectImageActivity
import com.quaviza.osc.media.config.SelectOptions
import com.quaviza.utils.SPUtil
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.Utils
import com.velviria.databinding.ActivityChangeLockScreenBinding

class ChangeLockScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeLockScreenBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLockScreenBinding.inflate(layoutInflater)
        setContentView(binding.root);
        StatusBarUtil.StatusBarLightMode(this)
        // Slot i is the same in views and boxs: views[0] and boxs[0] both get tag "0" below, and
        // both map to preset 1.
        val views =
            arrayOf(binding.iv1, binding.iv2, binding.iv3, binding.iv4, binding.iv5, binding.iv6);
        val boxs =
            arrayOf(binding.cb1, binding.cb2, binding.cb3, binding.cb4, binding.cb5, binding.cb6);
        binding.ivBack.setOnClickListener { finish() }
        binding.ivChange.setOnClickListener {
            // The crop size is the full screen in pixels and the select count is 1, so the
            // callback reads only it[0].
            SelectImageActivity.show(this,
                SelectOptions.Builder()
                    .setCrop(
                        Resources.getSystem().displayMetrics.widthPixels,
                        Resources.getSystem().displayMetrics.heightPixels
                    )
                    .setSelectCount(1)
                    .setCallback {
                        val path = it[0]
                        RxStation.bus<String>("change_lock_bg_use_sdcard").send(path)
                        finish()
                    }
                    .build()
            )
        }
        val listener = View.OnClickListener {
            for (box in boxs) {
                // Tags are compared rather than views, so clicking either the thumbnail or the
                // checkbox of slot 2 (tag "1") checks only cb2 and unchecks the other five.
                box.isChecked = it.tag == box.tag
            }
            // Each slot is matched by either of its two views, and slot n sends n, one more than
            // its tag.
            if (it == binding.iv1 || it == binding.cb1) {
                RxStation.bus<Int>("change_lock_bg").send(1)
            } else if (it == binding.iv2 || it == binding.cb2) {
                RxStation.bus<Int>("change_lock_bg").send(2)
            } else if (it == binding.iv3 || it == binding.cb3) {
                RxStation.bus<Int>("change_lock_bg").send(3)
            } else if (it == binding.iv4 || it == binding.cb4) {
                RxStation.bus<Int>("change_lock_bg").send(4)
            } else if (it == binding.iv5 || it == binding.cb5) {
                RxStation.bus<Int>("change_lock_bg").send(5)
            } else if (it == binding.iv6 || it == binding.cb6) {
                RxStation.bus<Int>("change_lock_bg").send(6)
            }
            // Nothing in this screen writes the preference read below; the choice leaves this
            // screen only through the bus.
            finish()
        }
        var i = 0;
        for (view in views) {
            view.tag = (i++).toString();
            view.setOnClickListener(listener)
            val layoutParams = view.layoutParams
            // Three thumbnails share the screen width minus 48dp. The height uses integer math, so
            // width / 5 truncates first: a width of 344 gives 68, times 9 is 612, a ratio just
            // under 9:5.
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(48)) / 3
            layoutParams.height = (layoutParams.width / 5 * 9).toInt()
        }
        i = 0;
        for (box in boxs) {
            box.tag = (i++).toString();
            box.setOnClickListener(listener)
        }

        // The default "1" means preset 1 is checked when nothing is stored for this user id.
        val s = SPUtil.get("current_lock_bg_" + BaseApplication.getInstance().userID, "1")
        // A value starting with "/" is taken as an image path from the picker, so no box is
        // checked, and numbers outside 1 to 6 also check none.
        if (!TextUtils.isEmpty(s) && !s.startsWith("/")) {
            when (s.toInt()) {
                1 -> binding.cb1.isChecked = true
                2 -> binding.cb2.isChecked = true
                3 -> binding.cb3.isChecked = true
                4 -> binding.cb4.isChecked = true
                5 -> binding.cb5.isChecked = true
                6 -> binding.cb6.isChecked = true
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ChangeLockScreenActivity::class.java)
            context.startActivity(intent)
        }
    }
}
