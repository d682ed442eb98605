/*
 * Describes one group with its name, cover, counts, join and open flags, and a thread subject and
 * time. A GroupAction marks it for adding or removing. All fields are public yet also have
 * accessors, and equality and hashing rest on tagid alone.
 */
package com.quaviza.entity;

public class GroupEntity extends com.quaviza.entity.BaseEntity {


    /**
     * action stays null until set, since nothing in this class assigns it.
     */
    public GroupAction action;

    public GroupAction getAction() {
        return action;
    }

    public void setAction(GroupAction action) {
        this.action = action;
    }


    public String threadsubject;


    public String getThreadsubject() {
        return threadsubject;
    }

    public void setThreadsubject(String threadsubject) {
        this.threadsubject = threadsubject;
    }

    public long threadtime;

    public long getThreadtime() {
        return threadtime;
    }

    public void setThreadtime(long threadtime) {
        this.threadtime = threadtime;
    }


    /**
     * 是否已加入
     */
    public int isjoin;
    public int postnum;

    public int getIsjoin() {
        return isjoin;
    }

    public void setIsjoin(int isjoin) {
        this.isjoin = isjoin;
    }

    public int getPostnum() {
        return postnum;
    }

    public void setPostnum(int postnum) {
        this.postnum = postnum;
    }

    /**
     * 公告
     */
    public String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /**
     * 成员人数
     */
    public int membernum;

    /**
     * Two groups with the same tagid are equal whatever their names, counts or action, and
     * getClass keeps subclasses from matching. A list or set therefore treats a fresh copy with
     * tagid 12 as the stored group with tagid 12.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupEntity that = (GroupEntity) o;
        return getTagid() == that.getTagid();
    }

    /**
     * Returns tagid as the hash, matching equals.
     */
    @Override
    public int hashCode() {
        return getTagid();
    }

    public int getMembernum() {
        return membernum;
    }

    public void setMembernum(int membernum) {
        this.membernum = membernum;
    }

    /**
     * 圈子封面
     */
    public String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int tagid;

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    /**
     * 圈子名称
     */
    public String tagname;

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    //哪些人可以加入
    public int isopen;

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    /**
     * Marks a GroupEntity for adding or removing. The enum has only these two constants.
     */
    public static enum GroupAction {
        GROUP_ADD,
        GROUP_REMOVE,
    }

}
