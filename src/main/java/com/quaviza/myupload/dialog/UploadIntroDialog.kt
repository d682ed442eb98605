/*
 * Shows a centered intro dialog whose content text turns certain web addresses into tappable
 * links; tapping one copies that address to the clipboard and shows a success toast. onCreate
 * inflates the binding, sizes the window, then hands the content TextView to autoLinkUrls. That
 * method scans the text with a regex, attaches a ClickableSpan to each match and routes taps to
 * handleUrlClick. The close icon and the OK button both just dismiss.
 */
package com.quaviza.myupload.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogMyUploadIntroBinding
import kotlin.math.min

class UploadIntroDialog(val c: Context) : Dialog(c) {
    companion object {
        /**
         * Evaluated once, when the companion is first used, and serves as the default link color.
         */
        val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)

        fun autoLinkUrls(
            c: Context,
            textView: TextView,
            linkColor: Int = colorBlue
        ) {
            // The text goes through toString(), so any styling already on the TextView is dropped
            // when the new spannable replaces it.
            val text = textView.text.toString()
            val spannable = SpannableString(text)

            // The full address is listed first, so where it appears it matches whole. findAll
            // resumes after each match, so the bare domain inside it is not linked a second time.
            val urlPattern = """(https://user\.listening\.example/#/mymenu|listening\.example)"""
            val regex = urlPattern.toRegex()


            regex.findAll(text).forEach { matchResult ->
                val url = matchResult.value
                val startIndex = matchResult.range.first
                // range.last is inclusive while setSpan's end is exclusive; a match over 10..26
                // gets a span from 10 to 27.
                val endIndex = matchResult.range.last + 1

                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleUrlClick(c, url)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = linkColor
                            ds.isUnderlineText = false
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            textView.text = spannable
            // Without LinkMovementMethod the ClickableSpans would never receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the tapped link from flashing a colored background.
            textView.highlightColor = Color.TRANSPARENT
        }

        fun handleUrlClick(c: Context, url: String) {
            url.startsWith("http")
            // Any clipboard failure is caught and printed, so the tap does nothing visible and no
            // toast appears.
            try {
                val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("网址复制成功", url)
                clipboard.setPrimaryClip(clip)

                ToastUtils.showTips(R.drawable.tips_success, "网址复制成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private lateinit var binding: DialogMyUploadIntroBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMyUploadIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable())
            // The width comes from the smaller screen side, so it stays the same in portrait and
            // landscape; on a 1080x2340 screen it is 1080 minus 25.toPx().
            val maxWidth = min(
                ScreenUtils.getScreenWidth(c),
                ScreenUtils.getScreenHeight(c)
            ) - 25.toPx()
            attributes.width = maxWidth
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.tvContent.apply {
            // Must run after setContentView, since it rewrites the text that the layout inflated.
            autoLinkUrls(c, binding.tvContent)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }
}
