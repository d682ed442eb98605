/*
 * Groups a catid and a channel string with a list of Channel entries, each exposed through a plain
 * getter and setter; the list stays null until it is set or filled from data.
 */
package com.quaviza.entity;

import java.util.ArrayList;

public class ProNewestEntity{

    private int catid;
    private String channel;
    private ArrayList<Channel> list;

    public void setList(ArrayList<Channel> list) {
        this.list = list;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public ArrayList<Channel> getList() {
        return list;
    }

    public int getCatid() {
        return catid;
    }

    public String getChannel() {
        return channel;
    }
}
