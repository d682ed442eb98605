package com.quaviza.partner_training.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogAiPartnerTrainingSceneCustomBinding
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Bottom-sheet style dialog where the user types a keyword, or fetches a random one, and the
 * server turns it into a training scene. The context passed as c must be an Activity, because the
 * click handlers cast it to Activity to hide the keyboard. On success the result is handed to
 * AIPartnerTrainingSceneDialog together with tid and the avatar.
 */
class AIPartnerTrainingSceneCustomDialog(
    val c: Context,
    private val tid: Int,
    private val aiTeacherAvatar: String?,
) : Dialog(c) {

    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAiPartnerTrainingSceneCustomBinding

    /**
     * Counts UTF-8 bytes, not characters, so a common CJK character counts 3 and an ASCII letter
     * counts 1. A null string gives 0.
     */
    private fun getUtf8ByteCount(str: String?): Int {
        if (str != null) {
            try {
                val utf8 = Charset.forName("UTF-8")
                val bytes = str.toByteArray(utf8)
                return bytes.size
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, so the colours below do not follow a mode change while the dialog stays open.
        val isDark = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        binding = DialogAiPartnerTrainingSceneCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.apply {
            // Uses the system display metrics, so the height is 70% of the full screen height, for
            // example 2400 px becomes 1680 px.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val dialogHeight = (screenHeight * 0.7f).toInt()

            val params: WindowManager.LayoutParams? = attributes
            params?.height = dialogHeight
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)

            val drawable = GradientDrawable().apply {
                // Radii go in x/y pairs clockwise from top-left. Only the two top corners are
                // rounded, which fits a dialog anchored to the bottom edge.
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                    0f, 0f, 0f, 0f
                )
                // With the default orientation, the linear gradient runs from the first colour at
                // the top to the second at the bottom. In dark mode both colours match, giving a
                // flat fill.
                colors = intArrayOf(
                    if (isDark) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                    if (isDark) 0xFF111111.toInt() else 0xFFE6F2FF.toInt()
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            setBackgroundDrawable(drawable)
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.tvRandom.setOnClickListener {
            SystemUtils.hideSoftKeyBoard(c as Activity)
            createRandomScene()
        }
        binding.tvConfirm.setOnClickListener { v: View? ->
            val content = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast("关键词不能为空")
                return@setOnClickListener
            }
            val len = getUtf8ByteCount(content)
            // The limit is 30 bytes. Ten CJK characters give 30 bytes and pass, while eleven give
            // 33 and are rejected.
            if (len > 30) {
                ToastUtils.showShortToast("最长10个汉字/20个字母之内")
                return@setOnClickListener
            }
            SystemUtils.hideSoftKeyBoard(c as Activity, binding.etContent)
            createScene()
        }
        binding.ivClear.setOnClickListener { v: View? ->
            binding.etContent.setText(null)
        }

        binding.etContent.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(),
                16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat()
            )
            setColor(if (isDark) 0xFF222222.toInt() else 0xFFFFFFFF.toInt())
        }

        binding.tvRandom.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()
            )
            setColor(if (isDark) 0x1F0080FF.toInt() else 0xFFC7E4FA.toInt())
        }

        binding.tvConfirm.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()
            )
            setColor(0xFF0080FF.toInt())
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Uses trimmed length, so the confirm button stays disabled and the clear icon stays
            // hidden while the field holds only whitespace. Programmatic setText calls also pass
            // through here.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val len = it.toString().trim().length
                    if (len == 0) {
                        binding.ivClear.visibility = View.GONE
                        binding.tvConfirm.isEnabled = false
                    } else {
                        binding.ivClear.visibility = View.VISIBLE
                        binding.tvConfirm.isEnabled = true
                    }
                }
            }
        })
    }

    private fun createScene() {
        // Confirm and the input are locked while the request is in flight, so the same keyword
        // cannot be sent twice.
        binding.tvConfirm.isEnabled = false
        binding.etContent.isEnabled = false
        binding.ivClear.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        // The ivLoading drawable must be an AnimationDrawable, or this cast throws.
        val loadingDrawable = binding.ivLoading.drawable as AnimationDrawable
        loadingDrawable.start()
        val params = JsonObject()
        params.addProperty("catname", binding.etContent.text.toString())
        JVolleyUtils.getInstance()
            .send("keke_ai_gettrainuserdefinetopic", params, object : RequestCallBack<AITrainingSceneDetail>() {
                // Closes this dialog and opens the scene dialog with the server result. The avatar
                // falls back to an empty string when none was given, and tid is copied in because
                // it is not part of this request.
                override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                    val result = info.result
                    dismiss()
                    result.aiAvatar = aiTeacherAvatar ?: ""
                    result.tid = tid
                    AIPartnerTrainingSceneDialog(c, result).show()
                }

                // Receives fromSuccess, so it covers both outcomes. It undoes the locking done in
                // createScene and stops the spinner. The clear icon is recomputed from the current
                // text rather than simply shown.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.tvConfirm.isEnabled = true
                    binding.etContent.isEnabled = true
                    binding.ivClear.visibility =
                        if (binding.etContent.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                    val loadingDrawable = binding.ivLoading.drawable as AnimationDrawable
                    loadingDrawable.stop()
                    binding.loading.visibility = View.GONE
                }
            })
    }

    /**
     * Unlike createScene, this does not disable confirm or the input, so the user can still edit
     * while the random request runs.
     */
    private fun createRandomScene() {
        binding.loading.visibility = View.VISIBLE
        val loadingDrawable = binding.ivLoading.drawable as AnimationDrawable
        loadingDrawable.start()
        JVolleyUtils.getInstance()
            .send("keke_ai_gettrainrandtopic", object : RequestCallBack<AITrainingSceneDetail>() {
                override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                    // setText fires the TextWatcher, which shows the clear icon and enables
                    // confirm when the returned title is not blank.
                    binding.etContent.setText(info.result.title_cn)
                }

                // Stops the spinner on both outcomes. A failed request leaves the field unchanged.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    val loadingDrawable = binding.ivLoading.drawable as AnimationDrawable
                    loadingDrawable.stop()
                    binding.loading.visibility = View.GONE
                }
            })
    }
}
