package com.quaviza.entity;

/**
 * 班级详情的状态信息
 *
 */

public class ClassStatusDetailsEntity {

    //班级基本信息
    public ClassEntity class_msg;
    //任务状态(0 班级已经结束，1 未同步，2 已同步)
    public int status;
}
