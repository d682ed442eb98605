/*
 * Public-field record of one past exchange: thumbnail, title, dateline, price and order id.
 */
package com.quaviza.mall.entity;

public class ExchangeHistoryEntity {
    public String bre_thumb;
    public String title;
    public long dateline;
    public int price;
    public String order_id;
}
