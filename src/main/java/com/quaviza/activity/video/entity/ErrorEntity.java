/*
 * Holds two public string fields, en and cn, with no behaviour.
 */
package com.quaviza.activity.video.entity;

public class ErrorEntity {
    public String en;
    public String cn;
}
