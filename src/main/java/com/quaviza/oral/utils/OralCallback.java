/*
 * Listener for a recording and scoring session. Only onStart and onVolume must be implemented; the
 * error, cancel, paragraph and result callbacks default to doing nothing, and getOralPath defaults
 * to null.
 */
package com.quaviza.oral.utils;

import com.quaviza.entity.WordEntity;
import com.quaviza.oral.entity.ParaOralResult;
import com.quaviza.oral.entity.SOralResult;

import java.util.ArrayList;

public interface OralCallback {
    void onStart();

    void onVolume(int volume);

    default void onError(String text, int code) {
    }

    default void onError(String text) {
    }

    default void onCancel() {
    }

    default void onParagraphResult(ParaOralResult paraOralResult) {

    }

    /**
     * 返回录音文件本地地址
     */
    default String getOralPath() {
        return null;
    }

    default void onResult(SOralResult sOralResult, ArrayList<WordEntity> wordEntityArray, OralScore oralScore, double duration) {
    }

    default void onResult(ArrayList<WordEntity> wordEntityArray, OralScore oralScore, double duration) {
    }
}
