/*
 * Shows a screen from a view binding. It closes when the back icon is tapped and, when tvCopy is
 * tapped, passes the context and a fixed mini-program path with a wurl query parameter to
 * goWXMini. The companion launch method starts it from any Context.
 */
package com.quaviza.activity.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.AlertDialog
import com.quaviza.utils.goWXMini
import com.velviria.databinding.ActivityWxFollowBinding

class WxFollowActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so the click handlers always see it
     * initialised.
     */
    private lateinit var binding: ActivityWxFollowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before its views are given
        // listeners.
        binding = ActivityWxFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCopy.setOnClickListener {
            // Despite its name, tvCopy copies nothing here; it only hands the fixed path to
            // goWXMini.
            goWXMini(context,"pages/gz_helper/gz_helper?wurl=https://mp.weixin.qq.com/s/JUa0zEJIzj22L7W-wb6_zg")
        }
    }

    private fun showCopySuccessDialog() {
        AlertDialog(this).builder()
            .setCancelable(true)
            .setMsg("复制成功，是否需要跳转微信？")
            .setMsgSize(16)
            .setNegativeButton("否", null)
            .setPositiveButton("是") {
                try {
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("app_name", "示例学堂"))
                    val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast("未安装微信")
                }
            }
            .show()
    }

    companion object {
        /**
         * Uses an explicit intent with no extras, since onCreate reads no arguments.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, WxFollowActivity::class.java))
        }
    }
}
