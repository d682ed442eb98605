/*
 * Plain holder of a course's starting point: a vocab id plus level, progress and time indexes.
 */
package com.quaviza.entity;

/**
 * 课程创建信息
 */

public class StudyProgram {
    /**
     * 单词 id
     */
    public String vocabId;

    public int levelNum;

    public int progressIndex;

    public int levelIndex;

    public long timeIndex;
}
