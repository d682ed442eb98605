/*
 * Holds one forum topic as received from the server: ids, subject and message, author, counters,
 * flags and attachments. Most fields are private and reached through getter and setter pairs. The
 * state flags, view count, phone name and attachment list are public and are read and written
 * directly. Attachment describes one extra item of a post with its file URL, length, kind and
 * position.
 */
package com.quaviza.entity;

import java.util.List;

public class Topic extends BaseEntity {

    /**
     * These three flags are public ints with no accessors, so code reads and writes them directly.
     */
    public int delete_flag;            //该帖子是否已删除
    public int top_flag;               //是否已推顶贴
    public int enshrine_flag;          //是否已收藏
    private int tid;                   //话题id
    private int tagid;                 //话题类型id
    private String tagname;            //话题类型名称
    private String icon;               //图标名称
    private String username;           //用户名
    private int ispost;                //是否来自手机3客户端
    private String subject;            //话题主题
    private String message;            //话题内容
    private long dateline;
    private int replynum;              //话题回复数量
    private int isclick;               //是否为热帖
    /**
     * Public, yet also wrapped by getViewnum and setViewnum; both paths reach the same field.
     */
    public int viewnum; //浏览数量
    private int uid;                   //用户id
    public String mobiletype;         //手机名称
    public int digest;                 //是否精华贴 1精华 0普通
    /**
     * Separate from enshrine_flag above. The two are independent ints, and nothing here keeps them
     * in sync.
     */
    public int is_enshrined;           //是否已收藏
    public int displayorder;           //是否置顶1表示普通置顶 2表示分类置顶 3表示全局置顶，数字越大置顶级别越高
    private int flower;                //鲜花数量
    private String mp3;
    private String pf;
    /**
     * Stays null when no data sets it, since no constructor or initializer fills it.
     */
    public List<Attachment> attachments;   //发帖时的附加项

    /**
     * The accessors below neither validate nor convert, so values come back exactly as they were
     * set or parsed.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public int getViewnum() {
        return viewnum;
    }

    public void setViewnum(int viewnum) {
        this.viewnum = viewnum;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIspost(int ispost) {
        this.ispost = ispost;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReplynum(int replynum) {
        this.replynum = replynum;
    }

    public void setIsclick(int isclick) {
        this.isclick = isclick;
    }


    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getUsername() {
        return username;
    }

    public int getIspost() {
        return ispost;
    }

    public int getTagid() {
        return tagid;
    }

    public String getSubject() {
        return subject;
    }

    public int getReplynum() {
        return replynum;
    }

    public int getIsclick() {
        return isclick;
    }

    public int getTid() {
        return tid;
    }

    public long getDateline() {
        return dateline;
    }

    public String getTagname() {
        return tagname;
    }

    public int getFlower() {
        return flower;
    }

    /**
     * One item attached to a post. sortnum, not the item's index in the attachments list, records
     * its place in the post.
     */
    public static class Attachment {
        private String fileurl;
        private int timelen;
        private int contentflag;           //发帖时的附加项有三种：0文本 1录音 2图片
        private int sortnum;               //发帖时的附加项的位置

        public int getContentflag() {
            return contentflag;
        }

        public void setContentflag(int contentflag) {
            this.contentflag = contentflag;
        }

        public int getSortnum() {
            return sortnum;
        }

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public int getTimelen() {
            return timelen;
        }

        public void setTimelen(int timelen) {
            this.timelen = timelen;
        }

    }
}
