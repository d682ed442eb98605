/*
 * Captures the generic type List of OralBean so Gson can read saved lists.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity
import com.google.gson.reflect.TypeToken

class PeriodicalOralActivitySaveDataTypeToken : TypeToken<List<DailySpokenPeriodicalOralActivity.OralBean>>()
