/*
 * Gson model of one conversation ranking row; the fields without @SerializedName (dateline, rank,
 * praise_count) are matched by their own field names.
 */
package com.quaviza.activity.course.board;

import com.google.gson.annotations.SerializedName;

public class ConversationRankingEntity {

    public long dateline;
    @SerializedName("point")
    public int point;
    @SerializedName("level")
    public int level;
    @SerializedName("start_count")
    public int startCount;
    @SerializedName("uid")
    public int uid;
    @SerializedName("username")
    public String username;
    @SerializedName("icon")
    public String icon;
    @SerializedName("is_praised")
    public boolean isPraised;
    @SerializedName("study_count")
    public int studyCount;

    public int rank;
    public int praise_count;
}
