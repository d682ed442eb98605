/*
 * Plain holder telling the book view where playback progress should move it.
 */
package com.quaviza.book;

public class AudioProgress {
    public Book.Location anchor;// 锚点
    public boolean isUpdatePage;// 是否更新页面
    public int updatePageIndex;// 要更新到的页面下标
    public boolean isUpdateParaByStart;// 是否以句子的start(开始时间)去更新
    public String subtitle_cn;// 句子
}
