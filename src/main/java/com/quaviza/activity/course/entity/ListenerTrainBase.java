package com.quaviza.activity.course.entity;

/**
 * 听力训练接口
 */
public interface ListenerTrainBase {

    /**
     * 听力训练标题类型
     */
    int LISTENER_TYPE_TITLE = 1001;

    /**
     * 听力训练内容类型
     */
    int LISTENER_TYPE_CONTNET = 1002;

    /**
     * 获取听力训练列表类型
     */
    int getListenerType();
}
