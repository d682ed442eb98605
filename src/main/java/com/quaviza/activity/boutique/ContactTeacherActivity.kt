/*
 * Shows a teacher's contact card: a QR image, an account id, a title and an intro, passed by
 * launch as four string extras. All four are required, and onCreate asserts each is non-null. A
 * single onClick handles the back button, the QR image, which opens it in a gallery, and the copy
 * button. Copying writes the id to the clipboard after a short delay, then asks whether to open
 * the chat app. Yes starts that app's launcher activity by explicit component, and a toast is
 * shown when it is not installed.
 */
package com.quaviza.activity.boutique

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.AlertDialog
import com.quaviza.osc.media.ImageGalleryActivity
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityContactTeacherBinding
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.Images

class ContactTeacherActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityContactTeacherBinding
    /**
     * These four fields are filled from intent extras in onCreate. Reading one before that throws.
     */
    private lateinit var qrCode: String
    private lateinit var weChatId: String
    private lateinit var weChatTitle: String
    private lateinit var weChatIntro: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactTeacherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        // The !! throws if the activity is started without this extra. launch always supplies all
        // four.
        qrCode = intent.getStringExtra("qr_code")!!
        weChatId = intent.getStringExtra("we_chat_id")!!
        weChatTitle = intent.getStringExtra("we_chat_title")!!
        weChatIntro = intent.getStringExtra("we_chat_intro")!!
        binding.title.titleContent.setText("联系老师")
        binding.title.titleGoback.setOnClickListener(this)
        binding.btnCopy.setOnClickListener(this)
        binding.ivQrCode.setOnClickListener(this)
        binding.tvTitle.setText(weChatTitle)

        binding.flowText.setTextColor(Color.WHITE)
        binding.flowText.setTextSize(DensityUtil.dip2px(this, 14f))
        // A leading newline is added before the intro text.
        binding.flowText.setText("\n$weChatIntro")
        Images.getInstance().display(qrCode, binding.ivQrCode)
        binding.tvWechatId.setText(weChatId)
    }

    /**
     * Builds a launcher-style intent with an explicit component for one package's main activity.
     * FLAG_ACTIVITY_NEW_TASK opens it in its own task.
     */
    private fun openWeChat() {
        val intent = Intent(Intent.ACTION_MAIN)
        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        try {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setComponent(cmp)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    /**
     * The dialog can be cancelled. The negative button has no action beyond closing, and the
     * positive button calls openWeChat.
     */
    private fun showCopySuccessDialog() {
        AlertDialog(this)
            .builder()
            .setCancelable(true)
            .setMsg("复制成功，是否需要跳转微信？")
            .setMsgSize(16)
            .setNegativeButton("否", null)
            .setPositiveButton("是") { openWeChat() }.show()
    }

    override fun onClick(v: View?) {
        // v may be null. A null id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_qr_code -> {
                ImageGalleryActivity.show(this, qrCode, true)
            }

            R.id.title_goback -> {
                finish()
            }

            R.id.btn_copy -> {
                // Each tap creates a new main-thread Handler. The clipboard write and the dialog
                // run 100 ms later.
                val handler = Handler(mainLooper)
                handler.postDelayed({
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("wechatId", weChatId))
                    showCopySuccessDialog()
                }, 100)
            }

        }
    }

    companion object {

        /**
         * The extra keys must match those read in onCreate, and every value must be non-null for
         * the screen to open.
         */
        fun launch(
            context: Context,
            qrCode: String,
            weChatId: String,
            weChatTitle: String,
            weChatIntro: String
        ) {
            context.startActivity(
                Intent(context, ContactTeacherActivity::class.java)
                    .putExtra("qr_code", qrCode)
                    .putExtra("we_chat_id", weChatId)
                    .putExtra("we_chat_title", weChatTitle)
                    .putExtra("we_chat_intro", weChatIntro)
            )
        }
    }
}
