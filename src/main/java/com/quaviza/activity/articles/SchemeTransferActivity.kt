/*
 * Acts as an invisible entry point that turns a deep-link URI into navigation and then closes
 * itself. onCreate first handles a parameter string handed over through launchFromWx, then any
 * data URI on the intent, so one launch can open two screens. actionUri reads startType and opens
 * the program home, an article/ad entry built from a Channel, or the main screen. A bad or missing
 * number is reported to the crash reporter instead of navigating.
 */
package com.quaviza.activity.articles

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.quaviza.MainActivity
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.manager.ArticleManager
import com.tencent.bugly.crashreport.CrashReport

class SchemeTransferActivity : BaseActivity() {
    //微信开放平台参数
    private var wx_params = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wx_params = intent.getStringExtra("wx_params") ?: ""
        if (!TextUtils.isEmpty(wx_params)) {
            // The string is parsed with the same query rules as a real deep link.
            actionUri(Uri.parse(wx_params))
        }
        intent.data?.let { actionUri(it) }
        finish()
    }

    private fun actionUri(uri: Uri) {
        try {
            // A missing startType becomes "".toInt(), which throws. The catch then reports it, and
            // nothing is opened.
            val startType: Int = (uri.getQueryParameter("startType") ?: "").toInt()
            val catid: String = uri.getQueryParameter("catid") ?: ""
            when (startType) {
                0 -> {
                    // catType and dirType are required here; a missing one aborts the whole
                    // navigation through the catch. skip_type is optional and defaults to 0.
                    val catType: Int = (uri.getQueryParameter("catType") ?: "").toInt()
                    val dirType: Int = (uri.getQueryParameter("dirType") ?: "").toInt()
                    // toBoolean is true only for "true", ignoring case; any other value or absence
                    // gives false.
                    val isReverse: Boolean = uri.getQueryParameter("isReverse")?.toBoolean() ?: false
                    ProgramHomeActivity.launch(this, catid, catType, dirType, isReverse, uri.getQueryParameter("skip_type")?.toInt() ?: 0)
                }
                1 -> {
                    val type: Int = (uri.getQueryParameter("type") ?: "").toInt()
                    val news_id: String = uri.getQueryParameter("news_id") ?: ""
                    val playurl: String = uri.getQueryParameter("playurl") ?: ""
                    val title: String = uri.getQueryParameter("title") ?: ""
                    // Only these five fields are filled in before handing the Channel to
                    // ArticleManager.
                    val channel: Channel = Channel()
                    channel.type = type
                    channel.catid = catid
                    channel.news_id = news_id
                    channel.playurl = playurl
                    channel.title = title
                    ArticleManager.enterAD(this, channel)
                }
                else -> MainActivity.launch(this)
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
        // Calling finish here and again in onCreate is harmless, since the activity is closed
        // either way.
        finish()
    }



    companion object {
        /**
         * The raw string is passed unparsed, and onCreate turns it into a Uri.
         */
        fun launchFromWx(context: Context, wx_params: String) {
            val intent = Intent(context, SchemeTransferActivity::class.java)
            intent.putExtra("wx_params", wx_params)
            context.startActivity(intent)
        }
    }


}
