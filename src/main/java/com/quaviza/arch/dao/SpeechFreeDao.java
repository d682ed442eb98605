/*
 * Declares one operation: insert a SpeechFreeId record, returning a long.
 */
package com.quaviza.arch.dao;

import com.quaviza.arch.entity.SpeechFreeId;

public interface SpeechFreeDao {
    long insert(SpeechFreeId speechResult);
}
