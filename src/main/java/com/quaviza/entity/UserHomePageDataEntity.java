/*
 * Groups the sections of a user's home page into one object: listening history, subscriptions,
 * study records, the user's profile and the user's teams. Each list section pairs a count with a
 * list, and the count is stored on its own, so nothing ties it to the list's size. Every field is
 * private behind plain getters and setters, and nothing is checked or derived.
 */
package com.quaviza.entity;

import java.util.List;

public class UserHomePageDataEntity extends BaseEntity {

    private HistoryEntity history;//最近听过

    /**
     * Subscription section, in the same count-and-list shape as history.
     */
    private SubscriptionEntity subscription;

    private MytingrecordEntity mytingrecord;  //最近学习

    private UserinfoEntity userinfo;

    private MyteamEntity myteam;

    public void setHistory(HistoryEntity history) {
        this.history = history;
    }

    public void setSubscription(SubscriptionEntity subscription) {
        this.subscription = subscription;
    }

    public void setMytingrecord(MytingrecordEntity mytingrecord) {
        this.mytingrecord = mytingrecord;
    }

    public void setUserinfo(UserinfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    public HistoryEntity getHistory() {
        return history;
    }

    public SubscriptionEntity getSubscription() {
        return subscription;
    }

    public MytingrecordEntity getMytingrecord() {
        return mytingrecord;
    }

    public UserinfoEntity getUserinfo() {
        return userinfo;
    }

    public MyteamEntity getMyteam() {
        return myteam;
    }

    public void setMyteam(MyteamEntity myteam) {
        this.myteam = myteam;
    }

    /**
     * Listening-history section holding UserHistoryEntity items; getList hands back the stored
     * list itself, so edits to it show through this object.
     */
    public static class HistoryEntity {
        private int count;
        private List<UserHistoryEntity> list;

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<UserHistoryEntity> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public List<UserHistoryEntity> getList() {
            return list;
        }
    }

    /**
     * Holds UserProgramsEntity items beside a separately set count.
     */
    public static class SubscriptionEntity {
        private int count;
        private List<UserProgramsEntity> list;

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<UserProgramsEntity> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public List<UserProgramsEntity> getList() {
            return list;
        }
    }

    /**
     * Study-record section of UserSudokuEntity items, in the same count-and-list shape.
     */
    public static class MytingrecordEntity {
        private int count;
        private List<UserSudokuEntity> list;

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<UserSudokuEntity> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public List<UserSudokuEntity> getList() {
            return list;
        }
    }

    /**
     * Profile block; numeric counters stay 0 until set, and doingcount is a long while every other
     * counter is an int.
     */
    public static class UserinfoEntity {
        private String icon;
        private String username;
        private int attentionflag;
        private int fansnum;
        private int subscription;
        private LevelinfoEntity levelinfo;
        private int attentionnum;

        private int singnum;   //收录
        private int listennum; //听了，次数
        private int mp3len;    //听了，分钟
        /**
         * The only counter held as a long; its getter and setter sit ahead of the others.
         */
        private long doingcount;

        public long getDoingcount() {
            return doingcount;
        }

        public void setDoingcount(long doingcount) {
            this.doingcount = doingcount;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAttentionflag(int attentionflag) {
            this.attentionflag = attentionflag;
        }

        public void setFansnum(int fansnum) {
            this.fansnum = fansnum;
        }

        public void setSubscription(int subscription) {
            this.subscription = subscription;
        }

        public void setLevelinfo(LevelinfoEntity levelinfo) {
            this.levelinfo = levelinfo;
        }

        public void setAttentionnum(int attentionnum) {
            this.attentionnum = attentionnum;
        }

        public void setListennum(int listennum) {
            this.listennum = listennum;
        }

        public void setSingnum(int singnum) {
            this.singnum = singnum;
        }

        public void setMp3len(int mp3len) {
            this.mp3len = mp3len;
        }

        public String getIcon() {
            return icon;
        }

        public String getUsername() {
            return username;
        }

        public int getAttentionflag() {
            return attentionflag;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getSubscription() {
            return subscription;
        }

        public LevelinfoEntity getLevelinfo() {
            return levelinfo;
        }

        public int getAttentionnum() {
            return attentionnum;
        }

        public int getListennum() {
            return listennum;
        }

        public int getSingnum() {
            return singnum;
        }

        public int getMp3len() {
            return mp3len;
        }

        /**
         * Level title and number nested inside the profile block.
         */
        public static class LevelinfoEntity {
            private String title;
            private int level;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTitle() {
                return title;
            }

            public int getLevel() {
                return level;
            }
        }
    }

    /**
     * Team section of GroupEntity items; count and list are set independently and nothing keeps
     * them in step.
     */
    public static class MyteamEntity {

        private int count;
        private List<GroupEntity> list;

        public List<GroupEntity> getList() {
            return list;
        }

        public void setList(List<GroupEntity> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
