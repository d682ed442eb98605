package com.quaviza.activity.shiwen

import com.quaviza.utils.MMKVUtil

/**
 * Persists the selected ShiWen level id through [MMKVUtil].
 */
object ShiWenLevelStore {
    private const val KEY_LEVEL_ID = "shiwen_level_id"

    /**
     * Returns -1 when no level has been saved.
     */
    fun getLevelId(): Int = MMKVUtil.getInt(KEY_LEVEL_ID, -1)

    fun setLevelId(levelId: Int) {
        MMKVUtil.putInt(KEY_LEVEL_ID, levelId)
    }
}
