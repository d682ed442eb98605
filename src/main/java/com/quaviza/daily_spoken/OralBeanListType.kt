/*
 * Captures the generic List of nullable OralBean type for Gson deserialization.
 */
package com.quaviza.daily_spoken

import com.google.gson.reflect.TypeToken

class OralBeanListType : TypeToken<List<DailySpokenPeriodicalOralActivity.OralBean?>?>()
