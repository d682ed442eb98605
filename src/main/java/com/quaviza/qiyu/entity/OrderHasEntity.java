/*
 * Plain data holder with one public int field, has.
 */
package com.quaviza.qiyu.entity;

public class OrderHasEntity {
    public int has;
}
