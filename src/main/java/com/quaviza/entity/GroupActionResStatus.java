/*
 * Plain holder for a status code and a tagid, with no logic.
 */
package com.quaviza.entity;

public class GroupActionResStatus {

    public int status;
    public int tagid;
}
