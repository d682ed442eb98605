/*
 * Drives playback through a playlist whose entries a subclass supplies by size, URI and ID lookup.
 * next, playByVID and playByIndex turn a request into an index, avoid restarting the entry already
 * loaded, then start playback through the controller and record the index and ID in the shared
 * SeriesManage. onCompletion picks what follows from the persisted play mode, and
 * updatePlayListToCurPlayItem scrolls a list view so the current entry shows. setSeriesManage and
 * setJController must be called before any playback method, because those methods dereference
 * both.
 */
package com.media.video.jplayer.plugin.series;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.quaviza.fragment.BaseFragment;
import com.quaviza.utils.SPUtil;
import com.media.video.jplayer.JVPController;

import java.util.Random;

/**
 * 由于播放列表或播放序列可能会具有不同的来源特征，因此需要继承此类并实现对应子类来解析数据
 */
public abstract class SeriesFrag extends BaseFragment {

    /**
     * Play mode values; onCompletion switches on them and setPlayMode persists the chosen one
     * under the JVPlayMode preference key.
     */
    public static final int PM_ORDER_PLAY = 1;
    public static final int PM_RANDOM_PLAY = 2;
    public static final int PM_SINGLE_LOOP_PLAY = 3;
    protected SeriesManage seriesManage;
    protected JVPController jController;
    /**
     * Restored from preferences when the instance is created; with no saved value it starts as 1,
     * order play.
     */
    protected int playMode = SPUtil.get("JVPlayMode", 1);
    private Random mRandom;

    public void setSeriesManage(SeriesManage seriesManage) {
        this.seriesManage = seriesManage;
    }

    public void setJController(JVPController jController) {
        this.jController = jController;
    }

    /**
     * Persists the mode so new instances start with it; a value other than the three constants
     * makes onCompletion do nothing.
     */
    public void setPlayMode(int pm) {
    	playMode = pm;
        SPUtil.put("JVPlayMode", playMode);
    }

    public int getPlayMode() {
        return playMode;
    }

    public abstract int getPlayListSize();

    public abstract int seekIndexById(String vid);

    public abstract String getPlayUri(int position);

    public abstract String getPlayVID(int position);

	public abstract Object onCurPlayVIDChanged(int curIndex);

	/**选集被激活时回调*/
	public void onSeriesActivated() {}

    /**调用下一集*/
    public void next() {
        // An empty list is ignored; otherwise the following index wraps past the end, so with 5
        // entries index 4 is followed by 0.
        if (getPlayListSize() > 0) {
            playByIndex(reviseIndex(seriesManage.getCurPlayIndex() + 1, getPlayListSize()));
        }
    }

    public void playByVID(String vid) {
        if (!TextUtils.isEmpty(vid)) {
            // Asking for the entry already loaded while the media is in playback state only
            // resumes it if paused, instead of restarting it.
            if (vid.equals(seriesManage.getCurPlayVID()) && jController.gMedia().isInPlaybackState()) {
                if (!jController.gMedia().isPlaying()) jController.gMedia().start();
            } else {
                playByIndex(seekIndexById(vid));
            }
        }
    }

    public boolean playByIndex(int index) {
        if (index >= 0 && getPlayListSize() > 0) {
        	// The current entry requested again while in playback state is only started if paused,
        	// and false reports that nothing new was loaded.
        	if(index == seriesManage.getCurPlayIndex() && jController.gMedia().isInPlaybackState()) {
        		if (!jController.gMedia().isPlaying()) jController.gMedia().start();
        		return false;
        	}
        	// Playback starts before the index and ID are recorded, then the callback receives
        	// whatever object the subclass builds for the new index.
        	jController.playVideo(getPlayUri(index));
            seriesManage.setCurPlayIndex(index);
            seriesManage.setCurPlayVID(getPlayVID(index));
            if(jController.callBack != null) jController.callBack.onCurPlayVIDChanged(onCurPlayVIDChanged(index));
            return true;
        }
        // Negative indexes and an empty list are rejected.
        return false;
    }

    public void onCompletion() {
        if (getPlayListSize() > 0) {
            switch (playMode) {
                case PM_ORDER_PLAY:
                    next();
                    break;
                case PM_RANDOM_PLAY:
                    // Random mode stores a random index and lets next() play the entry after it,
                    // wrapping; with 5 entries a draw of 4 plays index 0. With a single entry the
                    // draw is skipped and next() wraps back to 0.
                    if (getPlayListSize() > 1) {
                        int i = getRandomIndex(getPlayListSize());
                        seriesManage.setCurPlayIndex(i);
                    }
                    next();
                    break;
                case PM_SINGLE_LOOP_PLAY:
                    // Single loop replays the current media without touching the stored index.
                    jController.rePlay();
                    break;
            }
        }
    }

    private int getRandomIndex(int range) {
        // The generator is created lazily and seeded from the clock on first use.
        if (mRandom == null) {
            mRandom = new Random();
            mRandom.setSeed(System.currentTimeMillis());
        }
        // The remainder lies between -(range-1) and range-1, so its absolute value is an index
        // from 0 to range-1.
        return Math.abs(mRandom.nextInt() % range);
    }

    /**
     * 更新播放列表到当前播放条目
     *
     * @param dataIndex 数据索引
     * @param runTime   滚动时间
     */
    protected void updatePlayListToCurPlayItem(int dataIndex, int runTime, ListView listView) {
        try {
            // -1 selects defaults: the current play index and a 666 ms scroll.
            if (dataIndex == -1) dataIndex = seriesManage.getCurPlayIndex();
            if (runTime == -1) runTime = 666;
            if (listView != null) {
                int firstPos = listView.getFirstVisiblePosition();
                // Data indexes exclude header rows; with firstPos 3, one header and 5 children,
                // data rows 2 to 6 are on screen.
                int firstIndex = firstPos - listView.getHeaderViewsCount();
                int childCount = listView.getChildCount();
                boolean isVisible = dataIndex >= firstIndex && dataIndex <= (firstIndex + childCount - 1);
                if (isVisible) {
                    // When the entry is the last visible child, scroll down by the amount its
                    // bottom extends past the list's height.
                    if (dataIndex == (firstIndex + childCount - 1)) {// 向下看，是否底部出现遮挡
                        View view = listView.getChildAt(childCount - 1);
                        int bottomCurPlay = view.getBottom();
                        int bottom = listView.getHeight();
                        if (bottomCurPlay > bottom) {
                            listView.smoothScrollBy(bottomCurPlay - bottom, runTime);
                        }
                    } else if ((dataIndex == firstIndex) || firstIndex < 0) {// 向上
                        //是否存在头部遮挡
                        View view;
                        int topCurPlay;
                        // For the first visible row, or while header rows are still on screen
                        // (firstIndex below 0), a negative top means the row is cut off above, so
                        // the list scrolls up by that amount.
                        if (firstPos == 0) {
                            view = listView.getChildAt(firstPos + listView.getHeaderViewsCount());
                            topCurPlay = view.getTop();
                        } else {
                            view = listView.getChildAt(0);
                            topCurPlay = view.getTop();
                        }
                        int top = 0;
                        if (topCurPlay < top) {
                            listView.smoothScrollBy(topCurPlay - top, runTime);
                        }
                    }
                    // Selection takes a list position, so header rows are added back to the data
                    // index.
                    listView.setSelection(dataIndex + listView.getHeaderViewsCount());
                    seriesManage.adapterObservable.notifyDataSetChanged();
                } else {
                    // With laid-out children the list can scroll smoothly; without them it jumps
                    // straight to the row.
                    if (childCount > 0) {
                        listView.smoothScrollToPosition(dataIndex + listView.getHeaderViewsCount());
                    } else {
                        listView.setSelection(dataIndex + listView.getHeaderViewsCount());
                    }
                    seriesManage.adapterObservable.notifyDataSetChanged();
                }
                return;
            }
        } catch (Exception e) {
            // A failure while measuring or scrolling is printed and swallowed, so the caller gets
            // no signal; a null listView does nothing at all.
            e.printStackTrace();
        }
    }

    /**
     * 补救数组越界的索引，使其从头开始或者从结尾开始继续播放<p>
     *
     * @param currentIndex 当前索引
     * @param listSize     列表总条目
     * @return Index 正确值
     */
    private int reviseIndex(int currentIndex, int listSize) {
        // Wraps the index to the opposite end: with listSize 5, any negative value becomes 4 and
        // any value of 5 or more becomes 0.
        if (currentIndex < 0) currentIndex = listSize - 1;
        if (currentIndex >= listSize) currentIndex = 0;
        return currentIndex;
    }
}
