/*
 * Builds a full-screen check-in card and lets the user share it or open the camp's video. The card
 * shows the home entity's sign count and average score, the current user's avatar and name,
 * today's date, the camp entity's thumbnail and title, and a QR code. Each share button
 * screenshots binding.card at click time and passes the bitmap to ShareManager for one platform.
 * The article area sets static fields on MorningReadingVideoActivity before launching it. Every
 * click, including one on the bgShare background, ends in dismiss.
 */
package com.quaviza.activity.morningreading.dialog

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
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.quaviza.BaseApplication
import com.quaviza.activity.morningreading.MorningReadingVideoActivity
import com.quaviza.activity.morningreading.entity.MorningReadingHomeEntity
import com.quaviza.activity.morningreading.entity.ReadingCampEntity
import com.quaviza.manager.ShareManager
import com.quaviza.utils.BitmapUtils
import com.quaviza.utils.QRCodeUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.DialogMorningReadingSignBinding
import com.evbedor.lib.utils.Images
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 打卡
 * */
class MorningReadingSignDialog(
    val c: Context,
    val it: MorningReadingHomeEntity,
    private val readingCampEntity: ReadingCampEntity
) : Dialog(c), OnClickListener {

    private lateinit var binding: DialogMorningReadingSignBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMorningReadingSignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inside this let block, it is the window and shadows the constructor property named it.
        // After the block, it refers to the home entity again.
        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.setBackgroundDrawable(ColorDrawable())
        }

        binding.bgShare.setOnClickListener(this)
        binding.shareWeixinCircle.setOnClickListener(this)
        binding.shareWeixin.setOnClickListener(this)
        binding.shareQq.setOnClickListener(this)
        binding.shareSina.setOnClickListener(this)

        Images.getInstance().displayHeader(
            BaseApplication.getInstance().userIcon,
            binding.ivAvatar
        )
        binding.tvUserName.text = BaseApplication.getInstance().userName
        // Dividing milliseconds by 1000 gives epoch seconds, which is the unit passed to
        // getChineseFormatTime.
        binding.tvDate.text =
            TimeUtils.getChineseFormatTime(System.currentTimeMillis() / 1000.toLong())
        val color = ContextCompat.getColor(c, R.color.blue_neutral);
        // %s formats the count through toString, so toString().length below marks exactly where
        // the number ends within s.
        val s = String.format("%s天\n累计打卡", it.user_sign_cnt)
        val totalSign = SpannableString(s)

        // Span ranges on this label work as follows. The number [0, len) gets 18dp and bold, the
        // single character right after it [len, len+1) gets 13dp, and both are coloured. The
        // newline and the second line keep the default style. For example, with user_sign_cnt 12,
        // len is 2: indices 0–1 are large and bold, index 2 is small, and 0–2 are blue.
        totalSign.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            it.user_sign_cnt.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        totalSign.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            it.user_sign_cnt.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        totalSign.setSpan(
            AbsoluteSizeSpan(13, true),
            it.user_sign_cnt.toString().length,
            it.user_sign_cnt.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        totalSign.setSpan(
            ForegroundColorSpan(
                color
            ),
            0,
            it.user_sign_cnt.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvTotalSign.text = totalSign


        // The same span layout is used as for the sign count. For a value like 85.5,
        // toString().length is 4, so indices 0–3 are large and bold and index 4 is small.
        val sT = String.format("%s分\n平均分", it.user_avg_point)
        val averagePoint = SpannableString(sT)

        averagePoint.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            it.user_avg_point.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        averagePoint.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            it.user_avg_point.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        averagePoint.setSpan(
            AbsoluteSizeSpan(13, true),
            it.user_avg_point.toString().length,
            it.user_avg_point.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        averagePoint.setSpan(
            ForegroundColorSpan(
                color
            ),
            0,
            it.user_avg_point.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvAveragePoint.text = averagePoint


        Images.getInstance().display(readingCampEntity.video_thumb, binding.ivThumb)
        binding.tvDesc.text = readingCampEntity.title
        binding.layoutArticle.setOnClickListener(this)

        // The QR bitmap is generated synchronously here at dp2px(52) square, so the card is
        // complete before any share can screenshot it.
        val downloadMsg = QRCodeUtils.createQRCodeBitmap(
            "http://a.app.qq.com/o/simple.jsp?pkgname=com.velviria",
            Utils.dp2px(52)
        )

        binding.ivQrCode.setImageBitmap(downloadMsg)
    }

    override fun onClick(v: View) {
        // A click on bgShare matches no branch and falls straight through to dismiss, closing the
        // dialog.
        if (v != binding.bgShare) {
            if (v == binding.shareWeixinCircle) {
                // c must be an Activity, or this cast throws. The screenshot is taken before
                // dismiss, while the card is still laid out.
                ShareManager.shareSingleImage(
                    c as Activity,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    BitmapUtils.screenshot(binding.card),
                    1
                )
            } else if (v == binding.shareWeixin) {
                ShareManager.shareSingleImage(
                    c as Activity,
                    SHARE_MEDIA.WEIXIN,
                    BitmapUtils.screenshot(binding.card),
                    1
                )
            } else if (v == binding.shareQq) {
                ShareManager.shareSingleImage(
                    c as Activity,
                    SHARE_MEDIA.QQ,
                    BitmapUtils.screenshot(binding.card),
                    1
                )
            } else if (v == binding.shareSina) {
                ShareManager.shareSingleImage(
                    c as Activity,
                    SHARE_MEDIA.SINA,
                    BitmapUtils.screenshot(binding.card),
                    1
                )
            } else if (v == binding.layoutArticle) {
                // The video activity reads catid and news_id from static fields, so they must be
                // set before launch. A null news_id or fileurl is passed on as an empty string.
                MorningReadingVideoActivity.catid = readingCampEntity.catid
                MorningReadingVideoActivity.news_id = readingCampEntity.news_id.orEmpty()
                MorningReadingVideoActivity.launch(
                    c,
                    readingCampEntity.fileurl.orEmpty()
                )
            }
        }
        // This runs after every click, so the dialog closes right after a share or launch is
        // started.
        dismiss()
    }
}
