/*
 * Event for a topic change, carrying an action code (only ACTION_REMOVE is defined) and the topic
 * id.
 */
package com.quaviza.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventTopic {

    public static final int ACTION_REMOVE = 1;//减少话题数量1

    /**
     * The annotation has no members and only SOURCE retention, so any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionState {

    }

    public @ActionState
    int actionState;
    public int topicId;

    public EventTopic() {

    }

    public EventTopic(@ActionState int actionState, int topicId) {
        this.actionState = actionState;
        this.topicId = topicId;
    }


}
