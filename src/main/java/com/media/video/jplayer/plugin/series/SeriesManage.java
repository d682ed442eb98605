/*
 * Holds the shared playback position of a series: the current index, which is -1 until something
 * is played, its content ID, and an observable that SeriesFrag notifies after scrolling a list to
 * the current entry.
 */
package com.media.video.jplayer.plugin.series;

public class SeriesManage {
    /**当前播放索引*/
    private int curPlayIndex = -1;
    /**当前播放内容 ID*/
    private String curPlayVID;
    public DataSetAdapterObservable adapterObservable = new DataSetAdapterObservable();

    public void setCurPlayIndex(int index) {
        curPlayIndex = index;
    }

    public void setCurPlayVID(String vid) {
        curPlayVID = vid;
    }

    /**当前播放索引*/
    public int getCurPlayIndex() {
        return curPlayIndex;
    }

    /**当前播放内容 ID*/
    public String getCurPlayVID() {
        return curPlayVID;
    }

}
