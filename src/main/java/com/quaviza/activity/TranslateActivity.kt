/*
 * Hosts TranslateFragment in a single container under a back button, after first setting up the
 * iFlytek speech SDK for the whole application.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.iflytek.cloud.SpeechUtility
import com.quaviza.fragment.TranslateFragment
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityTranslateBinding

class TranslateActivity : BaseActivity() {

    private lateinit var binding: ActivityTranslateBinding

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(
                context,
                TranslateActivity::class.java
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on the application context before the fragment transaction below, with the app id
        // passed in the SDK's "appid=" parameter format.
        SpeechUtility.createUtility(application, "appid=" + "YOUR_IFLYTEK_APP_ID")
        binding.btnBack.setOnClickListener { finish() }
        // replace, rather than add, means a recreated activity swaps in a fresh fragment instead
        // of stacking a second one. commitAllowingStateLoss commits even after state has been
        // saved, at the cost of the change possibly not being restored.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            TranslateFragment(),
            TranslateFragment::class.java.name
        ).commitAllowingStateLoss()
    }

}
