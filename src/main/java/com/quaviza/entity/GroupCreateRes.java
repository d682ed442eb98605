/*
 * Plain field holder for a tagid, pic, status and tagname, with no behavior.
 */
package com.quaviza.entity;

public class GroupCreateRes {

    public int tagid;
    public String pic;
    public int status;
    public String tagname;
}
