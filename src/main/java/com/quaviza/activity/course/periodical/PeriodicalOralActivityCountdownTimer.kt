/*
 * Runs a six-second countdown dialog showing whole seconds left minus three. At zero it closes the
 * dialog, shows a role cover chosen by the current user role, and a second later reveals the
 * content.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity
import android.os.CountDownTimer
import android.view.View

import com.velviria.R

import java.math.BigDecimal

class PeriodicalOralActivityCountdownTimer(
    private val countdownDialog: DailySpokenPeriodicalOralActivity.CountdownDialog,
    private val activity: DailySpokenPeriodicalOralActivity
) : CountDownTimer(6000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Rounding half up absorbs tick lag: about 5999 ms gives 6 - 3 = 3, and about 2999 ms
        // gives 3 - 3 = 0, so the dialog counts 3, 2, 1, 0.
        val time = BigDecimal.valueOf((millisUntilFinished / 1000f).toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt() - 3
        countdownDialog.setCountdown(time.toString() + "")
        // isCancelCountDown is set true below, so the cover sequence runs at most once.
        if (time <= 0 && !activity.isCancelCountDown) {
            countdownDialog.dismiss()
            if (DailySpokenPeriodicalOralActivity.curUserRole == DailySpokenPeriodicalOralActivity.Type.IS_B.ordinal) {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_b)
            } else {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_a)
            }
            activity.binding.oralCoverRole.visibility = View.VISIBLE
            // After 1000 ms the cover hides and content shows; the adapter is refreshed unless
            // firstPlay is 3.
            activity.binding.oralCoverRole.postDelayed({
                activity.showCoverDialog = false
                activity.binding.content.visibility = View.VISIBLE
                activity.binding.oralCoverRole.visibility = View.GONE
                if (activity.firstPlay != 3) {
                    activity.adapter.notifyDataSetChanged()
                }
            }, 1000)
            if (activity.countDownTimer != null) {
                activity.countDownTimer?.cancel()
            }
            activity.isCancelCountDown = true
        }
    }

    /**
     * Nothing happens at finish, since the zero case is handled in onTick.
     */
    override fun onFinish() {}

}
