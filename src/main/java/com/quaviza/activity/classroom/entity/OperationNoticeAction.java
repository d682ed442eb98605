/*
 * EventBus event carrying a notice count; OperationListActivity posts it with -1.
 */
package com.quaviza.activity.classroom.entity;

public class OperationNoticeAction {
    public int noticeNum;

    public OperationNoticeAction(int noticeNum) {
        this.noticeNum = noticeNum;
    }
}
