/*
 * Presents a bottom sheet that promotes a yearly VIP plan with a title, a formatted price and an
 * embedded AgentWeb page, plus a button that opens VipPayActivity. All setup happens in onCreate:
 * the window is sized first, then the texts are set, then the web view is attached to
 * binding.container and loaded. type picks both the title and the page URL, and the URLs are read
 * from BigJsonConfig under InitConfig keys. The same vipYearPrice is shown in the price text and
 * passed to the payment screen.
 */
package com.quaviza.beidanci.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.quaviza.activity.VipPayActivity
import com.quaviza.constant.BigJsonConfig
import com.quaviza.http.InitConfig
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogWebVipGuideBinding
import java.text.DecimalFormat
import java.util.Locale

class VipGuideWebDialog(
        val c: Activity,
        private val vipYearPrice: Int,
        val type: Int//类型 0背单词真题短语 1背单词词根词缀
) :
        Dialog(c) {
    private lateinit var binding: DialogWebVipGuideBinding

    companion object {
        const val TYPE_PHRASE = 0
        const val TYPE_AFFIXES = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWebVipGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is the full system display height minus 100.toPx(), which leaves a gap above
            // the sheet.
            attributes.height =
                    Resources.getSystem().displayMetrics.heightPixels - (100.toPx())
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Only TYPE_PHRASE selects the phrase variant; any other type value, not just
        // TYPE_AFFIXES, falls to the affixes title here and the affixes URL below.
        binding.tvTitle.text = if (type == TYPE_PHRASE) "背单词记真题短语" else "背单词记词根词缀"
        // The pattern always prints two decimals, so a vipYearPrice of 298 becomes "298.00" and
        // priceText becomes "¥ 298.00/年".
        val dissolve = DecimalFormat("#.00")
        val raw = 26.toPx()

        val priceText = String.format(Locale.CHINA, "¥ %s/年", dissolve.format(vipYearPrice))
        val string = SpannableUtils.setMoneySize(raw, priceText, 2)
        binding.tvPrice.text = string
        // The web view fills binding.container and loads in the same chain; it uses
        // agentweb_error_page as its error view and asks before opening other pages.
        AgentWeb.with(c)
                .setAgentWebParent(
                        binding.container as ViewGroup,
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                )
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(
                        if (type == TYPE_PHRASE)
                            BigJsonConfig.getInstance().getString(InitConfig.PHRASE_URL)
                        else
                            BigJsonConfig.getInstance().getString(InitConfig.AFFIXES_URL)
                )
        // Opens payment with the price shown above, then closes the dialog.
        binding.tvOk.setOnClickListener {
            VipPayActivity.launch(c, vipYearPrice)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
