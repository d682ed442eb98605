/*
 * Shows a purchase guide screen whose message, button label and target url all arrive as intent
 * extras. The action button closes the screen and passes the url to goWXMini. Tapping the outer
 * container closes the screen, but taps inside the content area are consumed and do nothing.
 */
package com.quaviza.activity.onekeylogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quaviza.activity.BaseActivity
import com.quaviza.utils.goWXMini
import com.velviria.R
import com.velviria.databinding.BuyGuideActivityBinding

class BuyGuideActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun launch(context: Context, tips_buy: String?, tips_button: String?, url: String?) {
            // Null arguments are stored as null extras, and onCreate turns each of them into an
            // empty string.
            val intent = Intent(context, BuyGuideActivity::class.java)
            intent.putExtra("tips_buy", tips_buy)
            intent.putExtra("tips_button", tips_button)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun isLightStatusBar() = true

    override fun finish() {
        // This runs before super.finish(), so the value is already set when the activity closes,
        // whether a button or the container triggered it.
        setIsAnim(-1)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tipsBuy = intent.getStringExtra("tips_buy") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        val tipsButton = intent.getStringExtra("tips_button") ?: ""
        val binding = DataBindingUtil.setContentView<BuyGuideActivityBinding>(this, R.layout.buy_guide_activity)
        // The button is shown only when both the url and the label are non-empty; otherwise it
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(tipsButton)) {
            binding.go.visibility = View.VISIBLE
        }
        binding.go.text = tipsButton
        binding.go.setOnClickListener { v: View? ->
            finish()
            goWXMini(this, url)
        }
        // An empty listener makes the content area consume its own taps, so they don't fall
        // through to the container and close the screen.
        binding.content.setOnClickListener { v: View? -> }
        binding.container.setOnClickListener { v: View? -> finish() }
        binding.des.text = tipsBuy
    }
}
