package com.quaviza.entity;

import com.dao.noticecenter.NoticeItem;

import java.util.List;

/**
 * The message center: one entry per notification kind (with its newest message and unread count)
 * and the list of private conversations.
 */
public class MessageCenterEntity extends BaseEntity {
    public List<ItemEntity> notification_list;
    public MsgListEntity msg_list;

    /**
     * A notification kind (type) with the number of new messages and the newest one.
     */
    public static class ItemEntity extends BaseEntity {
        public String type;
        public int count;
        public ContentEntity content;
    }

    /**
     * The newest message of a kind; lookstate 0 = not read yet (kept locally).
     */
    public static class ContentEntity extends BaseEntity {
        public String msg;
        public long dateline;
        public int lookstate;
    }

    public static class MsgListEntity extends BaseEntity {
        public List<NoticeItem> list;
    }
}
