/*
 * Gson TypeToken that keeps the List<StudyDifficultyEntity> type for deserialization.
 */
package com.quaviza

import com.google.gson.reflect.TypeToken
import com.quaviza.entity.StudyDifficultyEntity

internal class StudyDifficultyListTypeToken :
    TypeToken<List<StudyDifficultyEntity>>()
