/*
 * A row for the xUtils database, keyed by aId, that holds a title, a picture and a user id.
 */
package com.quaviza.entity;

import com.lidroid.xutils.db.annotation.Id;

/**
 * description ：口语使用记录
 */
public class SpeechHistoryEntity {
    @Id
    public String aId;
    public String aTitle;
    public String lmpic;
    public String uId;
}
