/*
 * Field holder for a user's name, uid, level, friend flag, point and icon.
 */
package com.quaviza.entity;

public class GroupMaster {

    public String username;
    public String uid;
    public int level;
    public int is_friend;
    public String point;
    public String icon;
}
