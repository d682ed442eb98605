/*
 * Int delegate for the detail activity's state, checked after every assignment. Only the value 1
 * changes the UI: it shows the finish tip, sets tvSpeakChinese to 1 pixel wide, retitles tvConfirm
 * and removes its drawables. Assigning 1 again repeats these changes.
 */
package com.quaviza.partner_training

import android.view.View.VISIBLE
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SpecialObservableProperty(initialValue: Int, private val act: AIPartnerTrainingDetailAct) :
    ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // State 1: training finished, switch the confirm button to opening the report
        if (newValue == 1) {
            act.binding.tvFinishTip.visibility = VISIBLE
            act.binding.tvSpeakChinese.layoutParams.width = 1
            act.binding.tvConfirm.text = "查看报告"
            act.binding.tvConfirm.setCompoundDrawables(null, null, null, null)
        }
    }
}
