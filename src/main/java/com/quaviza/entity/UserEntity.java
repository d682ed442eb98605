/*
 * Holds one user's leaderboard record, mapped from JSON by Gson, with uid and username also
 * accepting the keys user_id and user_name. Sorting a list of these puts the highest month first
 * and breaks ties by the highest total.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 供-->排行榜--使用
 */

public class UserEntity implements Comparable<UserEntity> {
    /**
     * Gson fills this field from either the uid key or the user_id key.
     */
    @SerializedName(alternate = {"user_id"}, value = "uid")
    public int uid;
    @SerializedName(alternate = {"user_name"}, value = "username")
    public String username;
    @SerializedName("icon")
    public String icon;
    @SerializedName("num")
    public int num;
    @SerializedName("singnum")
    public int singnum;
    @SerializedName("doingcount")
    public int doingcount;
    @SerializedName("levelinfo")
    public LevelInfo levelInfo;
    @SerializedName("month")
    public int month;
    @SerializedName("total")
    public int total;
    @SerializedName("listennum")
    public int listennum;

    /**
     * 培训会员
     */
    @SerializedName("is_vip")
    public int isVip;

    @SerializedName("record_status")
    public int record_status;
    @SerializedName("level")
    public int level;  //等级

    @SerializedName("dateline")
    public int dateline;

    @SerializedName("count")
    public int count;

    @SerializedName("totalpoint")//积分
    public int totalpoint;
    @SerializedName("is_platinum")
    public int is_platinum;//白金会员
    /**
     * Nested level details read from the levelinfo key, separate from the top-level level field.
     */
    public static class LevelInfo {
        public String title;
        public int level;
    }
    //个人主页添加的

    @SerializedName("course_count")//任务
    public int course_count;

    @SerializedName("subscription")//主题
    public int subscription;

    @SerializedName("history")//听过
    public int history;

    @SerializedName("attentionnum")
    public int attentionnum;

    @SerializedName("attentionflag")
    public int attentionflag;

    @SerializedName("fansnum")
    public int fansnum;

    @SerializedName("teamnum")
    public int teamnum;

    @SerializedName("is_changxue")
    public int is_changxue; //长学生

    @SerializedName("end_time")
    public long end_time;

    ////==========听写==阅读==词吧=====
    @SerializedName("listen_count")
    public int listen_count;

    @SerializedName("word_num")
    public int word_num;

    @SerializedName("listen_sign_count")
    public int listen_sign_count;

    @SerializedName("reading_sign_count")
    public int reading_sign_count;

    @SerializedName("article_follow_count")
    public int article_follow_count;

    @SerializedName("article_sudoku_count")
    public int article_sudoku_count;//阅读真题
    @SerializedName("word_sign_count")
    public int word_sign_count;


    // 按月份降序，月份相同再按 total 降序
    @Override
    public int compareTo(UserEntity another) {
        // Passing another first gives descending order: this.month 5 against another.month 3 gives
        // compare(3, 5) = -1, so this sorts first; equal months fall through to total in the same
        // way.
        try {
            int i = UserEntity.compare(another.month, this.month);
            if (i == 0) {
                i = UserEntity.compare(another.total, this.total);
            }
            return i;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so extreme pairs such as
     * Integer.MIN_VALUE and 1 cannot overflow.
     */
    public static int compare(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
