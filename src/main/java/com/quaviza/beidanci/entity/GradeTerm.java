/*
 * Gson model for one grade term: its display name, term number, kind id, a select value and the
 * course books listed under it.
 */
package com.quaviza.beidanci.entity;

import com.google.gson.annotations.SerializedName;
import com.quaviza.book.CourseBook;

import java.util.ArrayList;

public class GradeTerm {
    @SerializedName("term_name")
    public String term_name;
    @SerializedName("term")
    public int term;
    @SerializedName("kind_id")
    public int kind_id;
    @SerializedName("select")
    public int select;
    @SerializedName("list")
    public ArrayList<CourseBook> list;
}
