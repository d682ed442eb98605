/*
 * Plain holder for one comment: update time, user name, user id and the comment text, all kept as
 * Strings.
 */
package com.quaviza.entity;

public class CommentEntity {
    public String updatetime;

    public String username;

    public String comment;

    public String userid;

}
