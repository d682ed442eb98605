/*
 * Lyric display callback that LyricsMgr's timer invokes every 50 milliseconds.
 */
package com.media.desklyric;

/**
 * 显示歌词界面的接口
 */
public interface LyricsView {

	public void onTimer();

}
