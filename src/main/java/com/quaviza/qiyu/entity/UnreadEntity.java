/*
 * Plain data holder pairing an int count with a string key.
 */
package com.quaviza.qiyu.entity;

public class UnreadEntity {
    public int count;
	public String key;
}
