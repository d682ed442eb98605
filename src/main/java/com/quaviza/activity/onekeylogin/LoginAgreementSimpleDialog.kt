/*
 * Shows a centred, wrap-sized dialog asking whether the user has read and agrees to the user
 * agreement and privacy policy. Both terms are coloured, tappable links that open a page through
 * CreditActivity. Cancel only dismisses the dialog. OK dismisses it and then forwards the click to
 * the caller's okClickListener, passing the OK view.
 */
package com.quaviza.activity.onekeylogin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaviza.activity.CreditActivity
import com.velviria.R
import com.velviria.databinding.DialogSimpleLoginAgreementBinding

class LoginAgreementSimpleDialog(context: Context, val okClickListener: View.OnClickListener) : Dialog(context) {
    private lateinit var binding: DialogSimpleLoginAgreementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSimpleLoginAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            // The transparent window background lets the layout's own background show.
            // Wrap-content sizing keeps the dialog only as large as its content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val textColor = ContextCompat.getColor(context, R.color.blue_neutral)
        val spannableString = "你是否已阅读并同意\n用户协议和隐私政策"
        val spannableStringBuilder = SpannableStringBuilder(spannableString)
        // The indices count characters in the string, with the newline at index 9. So 10–14 covers
        // the four characters of the user-agreement term, and 15–19 covers the four characters of
        // the privacy-policy term. Any edit to the text must move these ranges with it.
        spannableStringBuilder.setSpan(ForegroundColorSpan(textColor), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(textColor), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This clickable span sits over the same range as the colour span. Without the
        // updateDrawState override, ClickableSpan would redraw the text in the default link colour
        // with an underline.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CreditActivity.launch(context, "https://m.site.example/about/agreement.html", -1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = textColor
                ds.isUnderlineText = false
            }
        }, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CreditActivity.launch(context, "https://m.site.example/about/secret.html", -1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = textColor
                ds.isUnderlineText = false
            }
        }, 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges, and
        // neither link would open.
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTitle.text = spannableStringBuilder
        binding.tvCancel.setOnClickListener { v: View? ->
            dismiss()
        }
        // The dialog is dismissed before the callback runs, so the caller's action happens with
        // the dialog already closing.
        binding.tvOk.setOnClickListener { v: View? ->
            dismiss()
            okClickListener.onClick(binding.tvOk)
        }
    }
}
