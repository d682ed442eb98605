/*
 * Gson-mapped note summary: hit count, comment count and the comment list, each read from the JSON
 * key named in its annotation.
 */
package com.quaviza.activity.articles.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.comment.entity.CommentsEntity;

import java.util.ArrayList;

public class NoteInfo {
    @SerializedName("hits")
    public int hits;
    @SerializedName("comment_num")
    public int comment_num;
    @SerializedName("comment_list")
    public ArrayList<CommentsEntity> comment_list;

}
