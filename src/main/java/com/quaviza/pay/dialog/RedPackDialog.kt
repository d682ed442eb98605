/*
 * Shows a red-packet dialog that starts in a closed state, opens to reveal a coupon, and then
 * counts down the offer's remaining time. onCreate inflates the layout, sizes the window, fills in
 * the text and icon, and creates the Timer from the packet's expiry seconds. When the open button
 * is tapped, the two view groups swap and the coupon slides up; the countdown starts only when
 * that slide ends while the dialog is still showing. The looping glow and pulse animators are
 * gathered in loopAnimators, started again in onStart, and cancelled together with the timer in
 * dismiss. On each tick, Timer rewrites the countdown text with rounded red backgrounds behind the
 * hour, minute and second digits.
 */
package com.quaviza.pay.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.quaviza.BaseApplication
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogRedpacketBinding

class RedPackDialog(
    context: Context,
    private val vipType: Int,
    private val redPacket: VipPricesInfo.RedPacket,
    private val onClickListener: View.OnClickListener
) : Dialog(context) {
    val colorRed: Int = BaseApplication.getThemeColor(R.color.red_light)
    /**
     * This flag is read only in onCreate, so it must be set before the dialog is first shown to
     * select the opened layout.
     */
    var opened = false

    private lateinit var binding: DialogRedpacketBinding
    private val loopAnimators = mutableListOf<ObjectAnimator>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRedpacketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            // An empty ColorDrawable replaces the default dialog background, and the width is the
            // screen width minus 40dp.
            setBackgroundDrawable(ColorDrawable())
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = Resources.getSystem().displayMetrics.widthPixels - 40.toPx()
            setGravity(Gravity.CENTER)
        }
        if (opened) {
            binding.groupOpen.visibility = View.INVISIBLE
            binding.groupOpened.visibility = View.VISIBLE
        } else {
            binding.groupOpen.visibility = View.VISIBLE
            binding.groupOpened.visibility = View.INVISIBLE
        }
        binding.tvDes.text = redPacket.des
        // The displayed figure is the packet amount divided by 100.
        binding.tvMoney.text = (redPacket.amount / 100).toString()
        // The Timer only exists once onCreate has run, which is why dismiss checks that it is
        // initialized before stopping it.
        timer = Timer(countDownFrom = redPacket.expire_sec * 1000L)
        binding.ivVip.setImageResource(
            when (vipType) {
                1 -> R.drawable.ic_redpacket_changxue
                2 -> R.drawable.ic_redpacket_baijin
                0 -> R.drawable.ic_redpacket_vip
                else -> R.drawable.ic_redpacket_vip
            }
        )

        binding.ivOpen.setOnClickListener {
            binding.groupOpen.visibility = View.INVISIBLE
            binding.groupOpened.visibility = View.VISIBLE
            startTranslateAnim(binding.layoutCoupon1)
        }
        binding.ivUse.setOnClickListener { dismiss() }
        startRotateAnim(binding.ivGlow1)
        startRotateAnim(binding.ivGlow2)
        startScaleAnim(binding.ivOpen, "scaleX")
        startScaleAnim(binding.ivOpen, "scaleY")
        startScaleAnim(binding.ivUse, "scaleX")
        startScaleAnim(binding.ivUse, "scaleY")
    }

    override fun onStart() {
        super.onStart()
        // Animators that were cancelled by an earlier dismiss are no longer started, so showing
        // the dialog again restarts them.
        loopAnimators.forEach { if (!it.isStarted) it.start() }
    }

    override fun dismiss() {
        super.dismiss()
        // All loops are cancelled and the countdown is stopped here so nothing keeps running after
        // the dialog closes.
        loopAnimators.forEach { it.cancel() }
        if (this::timer.isInitialized) {
            timer.stop()
        }
    }

    private fun startScaleAnim(target: View, field: String) {
        // The view pulses between 0.9 and 1.1 scale, bouncing back and forth every 300ms with no
        // end; this is called once per axis so X and Y scale together.
        val objectAnimator = ObjectAnimator.ofFloat(target, field, 0.9f, 1.0f, 1.1f)
        objectAnimator.duration = 300
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.REVERSE
        loopAnimators.add(objectAnimator)
        objectAnimator.start()
    }

    private fun startRotateAnim(target: View) {
        // The view makes one full turn every 2 seconds and repeats without stopping.
        val objectAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f)
        objectAnimator.duration = 2000
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.RESTART
        loopAnimators.add(objectAnimator)
        objectAnimator.start()
    }

    private fun startTranslateAnim(target: View) {
        val objectAnimator =
            ObjectAnimator.ofFloat(target, "translationY", 0f + 150.toPx(), 0f)
        objectAnimator.duration = 500
        objectAnimator.interpolator = AccelerateInterpolator()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The isShowing check keeps the countdown from starting if the dialog was
                // dismissed during the slide.
                if (isShowing) timer.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        objectAnimator.start()
    }

    private lateinit var timer: Timer
    inner class Timer(private var countDownInterval: Long = 1000, countDownFrom: Long) {
        var timeLeft = countDownFrom
        private var countDownTimer: CountDownTimer? = null
        fun start() {
            // Each start builds a new CountDownTimer from timeLeft, so after a stop it resumes
            // from the time that was still left.
            countDownTimer = object : CountDownTimer(timeLeft, countDownInterval) {
                override fun onFinish() = Unit
                override fun onTick(millisUntilFinished: Long) {
                    timeLeft = millisUntilFinished
                    updateTime()
                }
            }
            countDownTimer?.start()
        }

        fun stop() {
            countDownTimer?.cancel()
        }

        @SuppressLint("SetTextI18n")
        private fun updateTime() {
            // This splits milliseconds into hours, minutes and seconds: 3,725,000ms gives 1 hour,
            // then 125,000ms left gives 2 minutes, then 5,000ms gives 5 seconds, shown as
            // 01:02:05.
            val textTime1 =
                (timeLeft / 3600000).let { String.format("%02d:%02d:%02d", it, (timeLeft - 3600000 * it) / 60000, (timeLeft - 3600000 * it - 60000 * ((timeLeft - 3600000 * it) / 60000)) / 1000) }
            val text = "优惠时限 $textTime1"
            binding.tvCountDown.text = SpannableString(text).apply {
                // The span offsets assume the 4-character prefix plus a space, so the digits sit
                // at 5–7, 8–10 and from 11 to the end, which skips the colons.
                setSpan(RadiusBackgroundSpan(colorRed, 4.toPx()), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RadiusBackgroundSpan(colorRed, 4.toPx()), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(RadiusBackgroundSpan(colorRed, 4.toPx()), 11, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    class RadiusBackgroundSpan(private val mColor: Int, private val mRadius: Int) : ReplacementSpan() {
        private var mSize = 0
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
            // The measured width adds the radius as padding on both sides, and it is stored
            // because draw uses it as the width of the background.
            mSize = (paint.measureText(text, start, end) + (mRadius * 2)).toInt()
            return mSize
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            paint.color = mColor
            paint.isAntiAlias = true
            // The rounded rectangle runs from the font's ascent to its descent around the baseline
            // y, and the text is drawn in white inset by the radius.
            val rect = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())
            canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
            paint.color = Color.WHITE
            canvas.drawText(text, start, end, x + mRadius, y.toFloat(), paint)
        }
    }
}
