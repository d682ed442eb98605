/*
 * Holds one reading-history row: type code, ews_id, title and time.
 */
package com.quaviza.entity;

/**
 * 阅读历史表
 */
public class ReadHistoryEntity {
    public int type;//1为栏目，
    public String ews_id;
    public String title;
    public String time; // 记录时间
}
