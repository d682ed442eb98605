/*
 * Plain holder for a commit response: an sid plus int share, sign and gold counters for the syn
 * and kouyu groups.
 */
package com.quaviza.activity.articles.exam.entity;

public class CommitServerResult {

    public String sid;
    public int syn_share_gold;
    public int syn_share;
    public int syn_sign;
    public int syn_sign_gold;
    public int kouyu_share_gold;
    public int kouyu_share;
    public int kouyu_sign;
    public int kouyu_sign_gold;
}
