/*
 * Tracks the current song's lyric lines and maps a playback position to the current line and the
 * percent progress through it. Lyrics arrive either as a position-unit list or as sentence lists
 * wrapped in SentenceList. getNowPlaying caches the current line index and its start and
 * next-start times between calls. The constructor registers a broadcast receiver whose play-state
 * changes start or cancel a 50 ms timer. That timer calls onTimer on every registered LyricsView
 * from the Timer's own thread.
 */
package com.media.desklyric;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.quaviza.BaseApplication;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Channel;
import com.quaviza.media.LocalPlayerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class LyricsMgr {

    LocalPlayerBinding mp = BaseApplication.getInstance().player;
    public Channel curMusic = new Channel();
    private String songName;
    private String album;
    private String artist;
    private String by;
    private long offset;
    private int hitSentence;
    /**
     * Start time of the cached line and of the line after it; Integer.MAX_VALUE marks no lyrics or
     * no following line.
     */
    private long lastHitTime = Integer.MAX_VALUE;
    private long nextHitTime = Integer.MAX_VALUE;
    public ArticlePositionUnitList positionUnitList;
    public LyricsDefine.LyricsSearchStatus lyricsSearchStatus = LyricsDefine.LyricsSearchStatus.INITIALIZATION;
    /**
     * Copy-on-write so the timer thread can iterate the views while views are added or removed on
     * other threads.
     */
    private final List<LyricsView> lyricsViews = new CopyOnWriteArrayList<>();
    private final Timer timer = new Timer();
    private TimerTask timerTask;
    private final Context context;

    public LyricsMgr(Context context) {
        this.context = context;
        // Registering here makes the timer follow play-state broadcasts from the moment the
        // manager exists.
        registerReceiver();
    }

    public void registerReceiver() {
        MusicPlayBroadcast musicPlayBroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(musicPlayBroadcast, intentFilter);
    }

    public void setInfo(String songname, String album, String artist, String by) {
        this.songName = songname;
        this.album = album;
        this.artist = artist;
        this.by = by;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getBy() {
        return by;
    }

    public String getSongName() {
        return songName;
    }

    public void setLyricsInfoList(ArticlePositionUnitList positionUnitList) {
        hitSentence = 0;
        this.positionUnitList = positionUnitList;
        if (positionUnitList != null && positionUnitList.positionUnitSize() > 0) {
            lastHitTime = positionUnitList.getStartPosition(hitSentence);
            nextHitTime = getNextHitTime(hitSentence + 1);
        } else {
            lastHitTime = Integer.MAX_VALUE;
            nextHitTime = Integer.MAX_VALUE;
        }
    }

    /**
     * Sentences and their start times (ms) from the older voice service (MusicControl); they replace
     * the position list, without translations until setLyricsTranslationList.
     */
    public void setLyricsList(List<String> sentences, List<Integer> startPositions) {
        setLyricsInfoList(new SentenceList(sentences, startPositions));
    }

    /**
     * Translations of the sentences given to setLyricsList, line for line.
     */
    public void setLyricsTranslationList(List<String> translations) {
        // Translations attach only to lists built by setLyricsList; any other list type ignores
        // them.
        if (positionUnitList instanceof SentenceList) {
            ((SentenceList) positionUnitList).translations = new ArrayList<>(translations);
        }
    }

    /**
     * Start times of the sentences given to setLyricsList again; the service adds the end of the last
     * sentence as an extra entry once the duration is known.
     */
    public void setStartPositions(List<Integer> startPositions) {
        if (positionUnitList instanceof SentenceList) {
            SentenceList list = (SentenceList) positionUnitList;
            // A changed list is copied and assigned as a whole to the volatile field, so readers
            // see either the old or the new list, never one being edited.
            if (!list.startPositions.equals(startPositions)) {
                list.startPositions = new ArrayList<>(startPositions);
            }
        }
    }

    public boolean isSupportLyrics() {
        // Lyrics count only when the list is non-empty and reports itself as subtitles.
        if (positionUnitList != null && positionUnitList.positionUnitSize() > 0 && positionUnitList.isSubtitle()) {
            return true;
        } else {
            return false;
        }
    }

    public String getSentences(int hitSentence) {
        if (isSupportLyrics()) {
            if (hitSentence >= 0 && hitSentence < positionUnitList.positionUnitSize()) {
                return positionUnitList.getSubtitle(hitSentence);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public int getAllSentencesSize() {
        // Unlike isSupportLyrics this does not require a non-empty list, and yields 0 for a null
        // list.
        return (positionUnitList != null && positionUnitList.isSubtitle()) ? positionUnitList.positionUnitSize() : 0;
    }

    public boolean isSupportLyricsTranslation() {
        if (positionUnitList != null && positionUnitList.positionUnitSize() > 0 && positionUnitList.isSubtitleTranslate()) {
            return true;
        } else {
            return false;
        }
    }

    public String getSentencesTranslation(int hitSentence) {
        if (isSupportLyricsTranslation()) {
            if (hitSentence >= 0 && hitSentence < positionUnitList.positionUnitSize()) {
                return positionUnitList.getSubtitleTranslate(hitSentence);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus status) {
        lyricsSearchStatus = status;
    }

    public LyricsDefine.LyricsSearchStatus getLyricsSearchStatus() {
        return lyricsSearchStatus;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }

    // Finds the line for the given playback position and how far into it playback is (0-100)
    public boolean getNowPlaying(long nowTime, LyricsDefine.LyricsPlayInfo playInfo) {
        // Shifts the player position by the lyric offset; with offset 500 a position of 3000 is
        // looked up as 2500.
        nowTime -= offset;
        if (playInfo == null) return false;
        if (nowTime < 0) {
            playInfo.lineIndex = 0;
            playInfo.percentage = 0;
            return false;
        }
        if (nowTime < lastHitTime) {
            if (hitSentence == 0) {
                playInfo.lineIndex = 0;
                playInfo.percentage = 0;
                return false;
            }

            hitSentence = 0;
        } else if (nowTime < nextHitTime) {
            playInfo.lineIndex = hitSentence;
            // Rounded share of the line elapsed, for example last 1000, next 5000 and now 2000
            // gives 1000 * 100 / 4000 + 0.5 = 25. A zero-length line gives 100.
            playInfo.percentage = (nextHitTime - lastHitTime) != 0 ? (int) ((nowTime - lastHitTime) * 100.0f / (nextHitTime - lastHitTime) + 0.5f) : 100;
            return true;
        } else {
            hitSentence++;
        }

        // Finds the first line that starts after nowTime; the line before it is the one playing.
        for (int i = hitSentence; i < positionUnitList.positionUnitSize(); i++) {
            nextHitTime = positionUnitList.getStartPosition(i);
            if (nowTime < nextHitTime) {
                if (i == 0) {
                    lastHitTime = nextHitTime;
                    nextHitTime = getNextHitTime(i + 1);
                    playInfo.lineIndex = hitSentence;
                    playInfo.percentage = 0;
                    return false;
                }
                hitSentence = i - 1;
                lastHitTime = positionUnitList.getStartPosition(hitSentence);
                playInfo.lineIndex = hitSentence;
                playInfo.percentage = (nextHitTime - lastHitTime) != 0 ?
                        (int) ((nowTime - lastHitTime) * 100.0f /
                                (nextHitTime - lastHitTime) + 0.5f) : 100;
                return true;
            }
        }

        // Every line has started, so the last one is current. Its next time is Integer.MAX_VALUE,
        // which keeps its percentage near 0.
        hitSentence = positionUnitList.positionUnitSize() - 1;
        lastHitTime = positionUnitList.getStartPosition(hitSentence);
        nextHitTime = getNextHitTime(hitSentence + 1);
        playInfo.lineIndex = hitSentence;
        playInfo.percentage = (nextHitTime - lastHitTime) != 0 ? (int) ((nowTime - lastHitTime)
                * 100.0f / (nextHitTime - lastHitTime) + 0.5f) :
                100;
        return true;
    }

    private long getNextHitTime(int n) {
        // Past the last line this returns Integer.MAX_VALUE, so the last line never ends in
        // getNowPlaying.
        if (n >= 0 && n < positionUnitList.positionUnitSize()) {
            return positionUnitList.getStartPosition(n);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public void addLyricsView(LyricsView view) {
        // Ignoring duplicates keeps a view from being called twice per tick.
        if (!lyricsViews.contains(view)) {
            lyricsViews.add(view);
        }
    }

    public void removeLyricsView(LyricsView view) {
        lyricsViews.remove(view);
    }

    public void timerStart() {
        // Only one task runs at a time; calling this again while a task exists does nothing.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                public void run() {
                    if (lyricsViews.size() > 0) {
                        for (LyricsView view : lyricsViews) {
                            view.onTimer();
                        }
                    }
                }
            };
            // Runs at once and then every 50 ms on the Timer's background thread, not the main
            // thread.
            timer.schedule(timerTask, 0, 50);
        }

    }

    public void timerCancel() {
        if (timerTask != null) {
            timerTask.cancel();
            // Clearing the field lets a later timerStart schedule a fresh task; purge drops the
            // cancelled task from the timer's queue.
            timerTask = null;
            timer.purge();
        }
    }

    /**
     * Position list over the copied sentence lists of setLyricsList; a sentence ends where the next
     * one starts.
     */
    private static class SentenceList extends ArticlePositionUnitList {
        private final List<String> sentences;
        volatile List<String> translations = new ArrayList<>();
        /**
         * Volatile because setters replace these lists from other threads; the getters read each
         * field once into a local so the bounds check and the get use the same list.
         */
        volatile List<Integer> startPositions;

        SentenceList(List<String> sentences, List<Integer> startPositions) {
            super("");
            this.sentences = new ArrayList<>(sentences);
            // The constructor copies both lists, so later changes to the caller's lists do not
            // reach this object.
            this.startPositions = new ArrayList<>(startPositions);
        }

        @Override
        public int positionUnitSize() {
            // The line count comes from the sentences; start positions may hold one more entry,
            // the end of the last sentence.
            return sentences.size();
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            List<Integer> starts = startPositions;
            // A missing start position reads as 0.
            return posUnitIndex >= 0 && posUnitIndex < starts.size() ? starts.get(posUnitIndex) : 0;
        }

        @Override
        public long getEndPosition(int posUnitIndex) {
            List<Integer> starts = startPositions;
            // A sentence ends where the next one starts; without a following entry the end is
            // Integer.MAX_VALUE.
            return posUnitIndex >= 0 && posUnitIndex + 1 < starts.size() ? starts.get(posUnitIndex + 1) : Integer.MAX_VALUE;
        }

        @Override
        public String getSubtitle(int posUnitIndex) {
            return sentences.get(posUnitIndex);
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        @Override
        public boolean isSubtitleTranslate() {
            // Translations are reported only once setLyricsTranslationList has supplied at least
            // one line.
            return !translations.isEmpty();
        }

        @Override
        public String getSubtitleTranslate(int posUnitIndex) {
            List<String> lines = translations;
            // Lines with no translation yield an empty string rather than throwing.
            return posUnitIndex < lines.size() ? lines.get(posUnitIndex) : "";
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                // The state defaults to -1 when absent; -1 and any value other than 0 to 3 leave
                // the timer as it is.
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                // curMusic is replaced only when the broadcast carries a channel bundle.
                if (bundle != null)
                    curMusic = bundle.getParcelable("channel");

                switch (state) {
                    case 0:
                    case 1:
                        timerCancel();
                        break;
                    // State 2 starts the timer, while 0, 1 and 3 all cancel it.
                    case 2:
                        timerStart();
                        break;
                    case 3:
                        timerCancel();
                        break;
                }
            }
        }
    }

}
