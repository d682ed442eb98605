/*
 * Holds shared lyrics constants and simple types for search status, lyric format and playback
 * position. LyricsPlayInfo and LyricsInfo are inner classes, so creating one needs an enclosing
 * LyricsDefine instance.
 */
package com.media.desklyric;

public class LyricsDefine {
	public static final int DEFAULT_LYRICS_VIEW_WIDTH = 1000;
	public static final String LOG_TAG = "LyricsMgr";
	public static final String  LYRICS_CACHE_CATEGORY = "LYRICS_CACHE";
	public static final long TIMEOUT = 15000;

	public enum LyricsSearchStatus{
		FAIL,//0
		INITIALIZATION,//1
		SEARCHING,//2
		SUCCESS,//3
		NOLRC
	}

	public enum LyricsType{
		LRC,
		LRCX
	}
	
	public class LyricsPlayInfo{
		public int lineIndex;
		public int percentage;
	}
	
	
	public class LyricsInfo{
		boolean isOutTime;
		LyricsType lyricsType;
		int offset = 0;
		String lyricsData;
	}
}
