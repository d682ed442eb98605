/*
 * Plain holder for one audio sentence: its start and end, its subtitle_cn text, and its page_num.
 */
package com.quaviza.book;

public class AudioParagraph {
    public int start;
    public int end;
    public String subtitle_cn;
    public int page_num;

    public AudioParagraph(int start, int end, String subtitle_cn, int page_num) {
        this.start = start;
        this.end = end;
        this.subtitle_cn = subtitle_cn;
        this.page_num = page_num;
    }
}
