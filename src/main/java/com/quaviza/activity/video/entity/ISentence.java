package com.quaviza.activity.video.entity;

import android.os.Parcelable;

import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

/**
 * 练句分项评分
 *
 */

public interface ISentence extends Parcelable {
    /**
     * 准确度
     *
     */
    int getAccuracy();

    /**
     * 完整度
     *
     */
    int getIntegrity();

    /**
     * 流利度
     *
     */
    int getFluency();

    /**
     * 综合评分
     *
     */
    int getPoint();

    /**
     * 英文
     *
     */
    String getEn();

    /**
     * 单词评分
     *
     */
    ArrayList<WordEntity> getDetail();
}
