/*
 * Gson model of a named category and its WordContent entries, read from catname and content.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordList {

    @SerializedName("catname")
    public String catname;
    @SerializedName("content")
    public ArrayList<WordContent> content;

}
