/*
 * Declares the data-access operations on SudokuResult records: insert, delete and score update by
 * article id, bulk sync marking, and lookups.
 */
package com.quaviza.arch.dao;

import com.quaviza.arch.entity.SudokuResult;

import java.util.List;

public interface SudokuDao {
    long insert(SudokuResult speechResult);

    int deleteById(String article_id);

    int updateScoreById(String article_id, int score, int usedTime);

    int updateAllSyncStatus();

    SudokuResult loadSpeechResultById(String article_id);

    List<SudokuResult> loadAllSpeechResult();
}
