/*
 * One saved entry on a word-checking back stack: the page index, the playback position and the
 * Channel that was opened.
 */
package com.quaviza.entity;

public class CheckWordStackBean {
    public int index;//当前页面所在的索引
    public long position;//播放的位置
    public Channel channel;//保存每次点进来的单词
}
