/*
 * Runs a six-second countdown with one-second ticks that updates the countdown dialog of
 * DailySpokenPeriodicalOralActivity. When the shown number reaches zero, it dismisses the dialog
 * and shows a role cover image for one second. After that it reveals the content, and it stops
 * itself through the activity's countDownTimer and isCancelCountDown flag.
 */
package com.quaviza.daily_spoken

import android.os.CountDownTimer
import android.view.View
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.CountdownDialog
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.Type
import com.velviria.R
import java.math.BigDecimal

class CoverCountDownTimer(
    private val countdownDialog: CountdownDialog,
    private val activity: DailySpokenPeriodicalOralActivity,
) : CountDownTimer(1000 * 6L, 1000.toLong()) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds left are rounded half-up and shifted down by 3, so 5990 ms gives 6 - 3 = 3 and
        // about 3000 ms gives 0.
        val countdown = BigDecimal.valueOf((1.0f * millisUntilFinished / 1000).toDouble())
            .setScale(0, BigDecimal.ROUND_HALF_UP).toInt() - 3
        countdownDialog.setCountdown("" + countdown)
        if (countdown <= 0 && !activity.isCancelCountDown) {
            countdownDialog.dismiss()
            if (DailySpokenPeriodicalOralActivity.curUserRole == Type.IS_B.ordinal) {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_b)
            } else {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_a)
            }
            activity.binding.oralCoverRole.visibility = View.VISIBLE
            activity.binding.oralCoverRole.postDelayed({
                activity.showCoverDialog = false
                activity.binding.content.visibility = View.VISIBLE
                activity.binding.oralCoverRole.visibility = View.GONE
                if (activity.firstPlay != 3) {
                    activity.adapter.notifyDataSetChanged()
                }
            }, 1000)
            // Cancelling and setting the flag keep this block from running again on later ticks.
            activity.countDownTimer?.cancel()
            activity.isCancelCountDown = true
        }
    }

    override fun onFinish() {}
}
