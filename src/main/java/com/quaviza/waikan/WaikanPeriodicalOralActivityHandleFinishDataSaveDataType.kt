package com.quaviza.waikan

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the saved oral practice data list.
 */
internal class WaikanPeriodicalOralActivityHandleFinishDataSaveDataType : TypeToken<List<WaikanPeriodicalOralActivity.OralBean>?>()
