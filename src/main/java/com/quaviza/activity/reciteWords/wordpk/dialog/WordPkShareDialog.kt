/*
 * Builds a full-screen share card and lets the user send a screenshot of it to one of four social
 * targets. The card shows the signed-in user's avatar and name, a book name, and word PK
 * statistics from WordPkHomeData. onCreate inflates the binding and wires the buttons, while
 * setBookName and setData only fill views. Because binding is assigned in onCreate, both setters
 * must run after the dialog has been shown or created. Each share button captures layoutShare as a
 * bitmap, hands it to ShareManager and then dismisses.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import com.quaviza.BaseApplication
import com.quaviza.activity.reciteWords.wordpk.StarView
import com.quaviza.activity.reciteWords.wordpk.entity.WordPkHomeData
import com.quaviza.manager.ShareManager
import com.quaviza.utils.BitmapUtils
import com.quaviza.utils.QRCodeUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.LayoutWordPkShareBinding
import com.evbedor.lib.utils.Images
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * c is kept as a property because every share handler casts it to Activity, so the context passed
 * in must be an Activity or those clicks throw ClassCastException.
 */
class WordPkShareDialog(val c: Context) : Dialog(c) {
    fun setBookName(bookName: String) {
        binding.tvBookName.text = bookName
    }

    @SuppressLint("SetTextI18n")
    fun setData(homeData: WordPkHomeData) {
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, binding.ivAvatar)
        binding.tvName.text = BaseApplication.getInstance().userName
        binding.tvCoins.text = homeData.goldcoin_num.toString()
        binding.tvPkCount.text = SpannableString(homeData.total_cnt.toString() + "\n排位PK次数").apply {
            setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, homeData.total_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, homeData.total_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSucceedCount.text = SpannableString(homeData.win_cnt.toString() + "\n累计胜利").apply {
            setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, homeData.win_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, homeData.win_cnt.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvLiansheng.text = SpannableString(homeData.continue_win_max.toString() + "\n最高连胜").apply {
            setSpan(AbsoluteSizeSpan(Utils.dp2px(32)), 0, homeData.continue_win_max.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, homeData.continue_win_max.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // rank_title, star and rank are joined with no separator before star. Only the rank_title
        // range is enlarged to 18dp and bolded, so a tail such as "2/5" keeps the default style.
        binding.tvLevel.text = SpannableString(homeData.rank_title + homeData.star + "/" + homeData.rank).apply {
            setSpan(AbsoluteSizeSpan(Utils.dp2px(18)), 0, homeData.rank_title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, homeData.rank_title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvShareMsg.text = "我已经在【示例应用】单词PK挑战赛段位达到" + homeData.rank_title + "，不服来战！"
        // The QR bitmap is built from a fixed string with a 56dp size argument and does not depend
        // on homeData.
        binding.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap("http://a.app.qq.com/o/simple.jsp?pkgname=com.velviria", Utils.dp2px(56)))
        StarView.setStar(binding.rcvLevel, homeData.rank, homeData.star)
    }

    private lateinit var binding: LayoutWordPkShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutWordPkShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window is anchored to the top and fills the screen. ColorDrawable() has the default
        // zero, fully transparent color, so only the inflated layout is visible.
        window?.attributes?.gravity = Gravity.TOP
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setBackgroundDrawable(ColorDrawable())
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.shareQq.setOnClickListener {
            // The screenshot is taken before dismiss(), while layoutShare is still attached and
            // drawn. The four handlers differ only in the SHARE_MEDIA target.
            ShareManager.shareSingleImage(c as Activity, SHARE_MEDIA.QQ, BitmapUtils.screenshot(binding.layoutShare), 1)
            dismiss()
        }
        binding.shareWeixinCircle.setOnClickListener {
            ShareManager.shareSingleImage(c as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, BitmapUtils.screenshot(binding.layoutShare), 1)
            dismiss()
        }
        binding.shareWeixin.setOnClickListener {
            ShareManager.shareSingleImage(c as Activity, SHARE_MEDIA.WEIXIN, BitmapUtils.screenshot(binding.layoutShare), 1)
            dismiss()
        }
        binding.shareSina.setOnClickListener {
            ShareManager.shareSingleImage(c as Activity, SHARE_MEDIA.SINA, BitmapUtils.screenshot(binding.layoutShare), 1)
            dismiss()
        }
    }
}
