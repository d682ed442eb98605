/*
 * Gson model for a titled group with an id and a list of question and answer string pairs; each
 * field binds to the JSON key given in its SerializedName annotation.
 */
package com.quaviza.qiyu.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionEntity {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<ListBean> list;

    public static class ListBean {

        @SerializedName("question")
        public String question;
        @SerializedName("answer")
        public String answer;
    }
}
