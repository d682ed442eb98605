/*
 * Gson type token for the saved OralBean list with nullable elements, used by the result screen.
 */
package com.quaviza.waikan

import com.google.gson.reflect.TypeToken

internal class WaikanPeriodicalOralResultActivityOnCreateSaveDataType : TypeToken<List<WaikanPeriodicalOralActivity.OralBean?>>()
