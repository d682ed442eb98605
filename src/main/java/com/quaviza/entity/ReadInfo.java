/*
 * Holds reading totals: seconds spent, word count and article count.
 */
package com.quaviza.entity;

public class ReadInfo {
    public int seconds;//秒
    public int wordCount;
    public int articleCount;
}
