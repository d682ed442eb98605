package com.quaviza.entity;

public class ReciteWordsEntity {
    public String cid; //列表ID
    public int coid;
    public int word_num = 15;//每日任务单词量
    public int redo_num; //每日项目
    public int credit; //单词学分
    public int update_time; //选择列表的时间
    /**
     * Starts false, so a new record counts as not yet uploaded.
     */
    public boolean isSync = false;//是否上传服务器
    public int use_time; // 单词学习时间
}
