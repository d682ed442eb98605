/*
 * Holds one group's details (announcement, counts, cover, name, join and open flags) plus its list
 * of threads, each a ThreadEntity. Outer fields are reached through getters and setters, and
 * isopen is also public. ThreadEntity compares and hashes by tid alone, so collections treat
 * threads with the same tid as one.
 */
package com.quaviza.entity;

import java.util.List;

public class GroupDetailsEntity extends BaseEntity {

    //公告
    private String announcement;

    /**
     * Lists every outer field, including the thread list, whose elements print through
     * ThreadEntity.toString.
     */
    @Override
    public String toString() {
        return "GroupDetailsEntity{" +
                "announcement='" + announcement + '\'' +
                ", tagid=" + tagid +
                ", thread=" + thread +
                ", membernum='" + membernum + '\'' +
                ", pic='" + pic + '\'' +
                ", postnum='" + postnum + '\'' +
                ", tagname='" + tagname + '\'' +
                ", isjoin=" + isjoin +
                ", isopen=" + isopen +
                '}';
    }

    /**
     * tagid is an int with a getter and setter. The counts membernum and postnum are Strings here,
     * unlike the int fields of the same names on GroupEntity.
     */
    private int tagid;
    /**
     * thread
     */
    private List<ThreadEntity> thread;
    //成员人数
    private String membernum;
    //圈子封面
    private String pic;
    //帖子总数
    private String postnum;
    //圈子名称
    private String tagname;
    //是否加入圈子
    private int isjoin;

    //哪些人可以加入
    public int isopen;

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setThread(List<ThreadEntity> thread) {
        this.thread = thread;
    }

    public void setMembernum(String membernum) {
        this.membernum = membernum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPostnum(String postnum) {
        this.postnum = postnum;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public List<ThreadEntity> getThread() {
        return thread;
    }

    public String getMembernum() {
        return membernum;
    }

    public String getPic() {
        return pic;
    }

    public String getPostnum() {
        return postnum;
    }

    public String getTagname() {
        return tagname;
    }

    public int getIsjoin() {
        return isjoin;
    }

    public void setIsjoin(int isjoin) {
        this.isjoin = isjoin;
    }

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    /**
     * One thread in the group's list. Its eight private fields each have a getter and setter,
     * while level, digest and displayorder are public fields with no accessors.
     */
    public static class ThreadEntity {

        private int uid;
        private String username;
        private int viewnum;
        private int replynum;
        private String subject;
        private long dateline;
        private int tid;
        private String avatar;
        //用户等级
        public int level;
        //是否为精彩
        public int digest;
        //置顶顺序
        public int displayorder;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public int getViewnum() {
            return viewnum;
        }

        public void setViewnum(int viewnum) {
            this.viewnum = viewnum;
        }

        public int getReplynum() {
            return replynum;
        }

        public void setReplynum(int replynum) {
            this.replynum = replynum;
        }

        public String getSubject() {
            return subject;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Leaves out digest and displayorder, so two threads that differ only there print the
         * same.
         */
        @Override
        public String toString() {
            return "ThreadEntity{" +
                    "uid=" + uid +
                    ", username='" + username + '\'' +
                    ", viewnum=" + viewnum +
                    ", replynum=" + replynum +
                    ", subject='" + subject + '\'' +
                    ", dateline=" + dateline +
                    ", tid=" + tid +
                    ", avatar='" + avatar + '\'' +
                    ", level=" + level +
                    '}';
        }


        /**
         * Equality rests on tid only, and the getClass check rules out subclasses. Two threads
         * with tid 7 but different subjects are equal, so List.contains, indexOf and remove match
         * either one, and a HashSet keeps only the first one added.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ThreadEntity that = (ThreadEntity) o;
            return getTid() == that.getTid();
        }

        /**
         * Returns tid itself, consistent with equals: tid 7 hashes to 7 whatever the other fields
         * hold.
         */
        @Override
        public int hashCode() {
            return getTid();
        }
    }
}
