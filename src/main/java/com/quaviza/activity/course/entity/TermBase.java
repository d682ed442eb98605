package com.quaviza.activity.course.entity;

/**
 * 学期列表基础接口
 */
public interface TermBase {

    /**
     * 学期标题
     */
    int TERM_TYPE_TITLE = 1;

    /**
     * 学期级别内容
     */
    int TERM_TYPE_CONTENT = 2;

    /**
     * 获取学期类型
     */
    int getTermType();
}
