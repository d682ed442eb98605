/*
 * Suspend callable that writes the detail activity's current recordingSeconds into its timer text.
 */
package com.quaviza.partner_training

class StartTimerTick(private val act: AIPartnerTrainingDetailAct) {
    suspend operator fun invoke() {
        act.updateTimerText(act.recordingSeconds)
    }
}
