/*
 * Runs the start countdown for oral practice, then shows a cover image for the user's role before
 * revealing the content. The timer ticks once a second for six seconds. The number shown is the
 * rounded remaining seconds minus three. When that number reaches zero, the activity's
 * isCancelCountDown flag stops later ticks from acting again, and onFinish does nothing.
 */
package com.quaviza.waikan

import android.os.CountDownTimer
import android.view.View
import com.velviria.R
import java.math.BigDecimal

internal class WaikanPeriodicalOralActivityCountdownTimer(
    private val countdownDialog: WaikanPeriodicalOralActivity.CountdownDialog,
    private val activity: WaikanPeriodicalOralActivity
) : CountDownTimer(6000, 1000) {

    override fun onFinish() {

    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds half up, then subtracts three. For example, 5990 ms gives 5.99, which rounds to 6
        // and shows 3; 3000 ms shows 0 and triggers the reveal.
        val leftTime = BigDecimal.valueOf((millisUntilFinished / 1000f).toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt().let { data ->
            data - 3
        }
        countdownDialog.setCountdown(leftTime.toString())
        if (leftTime <= 0 && !activity.isCancelCountDown) {
            countdownDialog.dismiss()
            // curUserRole is compared with the ordinal of Type.IS_B; any other value gets the A
            // cover.
            if (WaikanPeriodicalOralActivity.curUserRole == WaikanPeriodicalOralActivity.Type.IS_B.ordinal) {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_b)
            } else {
                activity.binding.oralCoverRole.setImageResource(R.drawable.oral_cover_role_bg_a)
            }
            activity.binding.oralCoverRole.visibility = View.VISIBLE
            // After one second the cover hides, the content shows and showCoverDialog is cleared.
            // The adapter refresh is skipped when firstPlay is 3.
            activity.binding.oralCoverRole.postDelayed({
                activity.showCoverDialog = false
                activity.binding.content.visibility = View.VISIBLE
                activity.binding.oralCoverRole.visibility = View.GONE
                if (activity.firstPlay != 3) {
                    activity.adapter.notifyDataSetChanged()
                }
            }, 1000)
            activity.countDownTimer?.cancel()
            activity.isCancelCountDown = true
        }
    }
}
