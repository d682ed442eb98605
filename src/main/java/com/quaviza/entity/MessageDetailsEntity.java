package com.quaviza.entity;

/**
 * One interaction message: who (authorid / author / icon) did what (type, note) on which post
 * (tid in group tagid, or the weibo doid), and whether it was read (lookstate 0 = new).
 */
public class MessageDetailsEntity extends BaseEntity {
    public String type;
    public long authorid;
    public String author;
    public String icon;
    public String note;
    public long tid;
    public long tagid;
    public long doid;
    public long dateline;
    public int lookstate;
}
