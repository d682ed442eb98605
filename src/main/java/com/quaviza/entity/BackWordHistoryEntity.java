package com.quaviza.entity;

/**
 * All counters start at zero, so an unfilled record reads as no study.
 */
public class BackWordHistoryEntity {
    public long timeIndex = 0;//时间戳
    public int studyTime = 0;//学习时长
    public int wordNum = 0;//记单词数
    public int levelNum = 0;//过关数

}
