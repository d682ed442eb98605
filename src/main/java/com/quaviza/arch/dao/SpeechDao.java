/*
 * Declares the data-access operations on SpeechResult records: insert, delete and score update by
 * article id, bulk sync marking, and lookups.
 */
package com.quaviza.arch.dao;

import com.quaviza.arch.entity.SpeechResult;

import java.util.List;

public interface SpeechDao {
    long insert(SpeechResult speechResult);

    int deleteById(String article_id);

    int updateScoreById(String article_id, int score, int usedTime);

    int updateAllSyncStatus();

    SpeechResult loadSpeechResultById(String article_id);

    List<SpeechResult> loadAllSpeechResult();
}
