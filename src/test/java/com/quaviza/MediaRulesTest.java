/*
 * Checks, under Robolectric, the timing rules behind playback: how LyricsMgr turns a playback time
 * and offset into a line index and percentage, how the player's sentence keys seek between
 * sentence starts, that the sleep timer finishes the home screen no sooner than its delay, and
 * that OralManager scores silence below a voiced tone while placing the recognised words in the
 * text. setUp runs before each test and gives every shadow MediaPlayer source a fixed duration.
 * The sentence test relies on MediaJobsTest helpers to build an article, wait and idle.
 */
package com.quaviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.media.desklyric.LyricsDefine;
import com.media.desklyric.LyricsMgr;
import com.media.splash.lrc.TimeParseTool;
import com.quaviza.activity.TransceiverHomeActivity;
import com.quaviza.activity.articles.dialog.TimingCloseUtils;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Channel;
import com.quaviza.entity.WordEntity;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The rules the media jobs rest on: which lyric line a playback time falls in, moving by sentence, the
 * sleep timer's expiry, and the speech scoring behind OralManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {
    /**
     * The Robolectric application, typed as BaseApplication so tests can reach its player and
     * lyricsMgr.
     */
    private BaseApplication app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // MediaInfo takes a duration and a preparation delay, so any source the player opens lasts
        // 18100 ms and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(18100, 0));
    }

    @Test
    public void lyricTimesPickTheLineAndHowFarIntoItPlaybackIs() {
        LyricsMgr lyrics = new LyricsMgr(app);
        // Line starts are 1000, 3000 and 6000 ms, so the spans are 2000 ms and 3000 ms, with the
        // last one open-ended.
        lyrics.setLyricsList(Arrays.asList("one", "two", "three"), Arrays.asList(1000, 3000, 6000));
        LyricsDefine.LyricsPlayInfo info = new LyricsDefine().new LyricsPlayInfo();

        // 500 ms comes before the first start at 1000, so no line is playing and lineIndex keeps
        // its initial 0.
        assertFalse("before the first line", lyrics.getNowPlaying(500, info));
        assertEquals(0, info.lineIndex);

        assertTrue(lyrics.getNowPlaying(2000, info));
        assertEquals(0, info.lineIndex);
        assertEquals(50, info.percentage);

        assertTrue(lyrics.getNowPlaying(4500, info));
        assertEquals(1, info.lineIndex);
        assertEquals("two", lyrics.getSentences(info.lineIndex));
        assertEquals(50, info.percentage);

        // Any time after the last start stays on the last line rather than returning false.
        assertTrue("past the last start", lyrics.getNowPlaying(9000, info));
        assertEquals(2, info.lineIndex);

        // seeking back finds the earlier line again
        assertTrue(lyrics.getNowPlaying(3500, info));
        assertEquals(1, info.lineIndex);

        // the offset shifts the lyric against the audio
        lyrics.setOffset(2000);
        assertTrue(lyrics.getNowPlaying(3500, info));
        assertEquals(0, info.lineIndex);

        // the lock screen's clock text of a position
        assertEquals("01:15", TimeParseTool.MsecParseTime(75000));
        // 3980 ms shows as 00:03, so partial seconds are dropped rather than rounded.
        assertEquals("00:03", TimeParseTool.MsecParseTime(3980));
    }

    @Test
    public void sentenceKeysSeekToTheNextAndPreviousSentenceStart() throws Exception {
        app.lyricsMgr = new LyricsMgr(app);
        // A zero-filled local file gives the player something to open; its length comes from the
        // media info set in setUp, not from its bytes.
        File audio = new File(app.getFilesDir(), "9001.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]);
        }
        Channel channel = MediaJobsTest.article(MediaJobsTest.ARTICLE, MediaJobsTest.TITLE, "x.mp3@" + audio.getPath());
        app.player.refreshMusicList(new ArrayList<>(Collections.singletonList(channel)));
        app.player.setPositionUnitList(new ArticlePositionUnitList(channel.news_id));
        assertTrue(app.player.playAudioById(channel.news_id));
        // The sentence keys depend on the loaded sentence times, so the test waits for the lyric
        // search to succeed before pressing them.
        MediaJobsTest.waitFor("the sentences", () -> app.lyricsMgr.getLyricsSearchStatus() == LyricsDefine.LyricsSearchStatus.SUCCESS);
        MediaJobsTest.play(1000);

        // At this point no sentence start lies behind the position, so the key reports false and
        // does not seek.
        assertFalse("nothing before the first sentence", app.player.prev_sentences());
        assertTrue(app.player.next_sentences());
        MediaJobsTest.idle();
        // The next sentence's start is 3980 ms, the same position the clock-text check above
        // formats as 00:03.
        assertEquals(3980, app.player.position());
        assertEquals(51, app.player.getPlayState());

        // paused, the previous-sentence key goes back to the first sentence's start
        app.player.pause();
        // While paused, the previous-sentence key seeks back to the first sentence start at 500
        // ms.
        assertTrue(app.player.prev_sentences());
        MediaJobsTest.idle();
        assertEquals(500, app.player.position());
        assertEquals(41, app.player.getPlayState());
    }

    @Test
    public void sleepTimerClosesTheAppWhenItsTimeIsUp() throws Exception {
        // Building the activity through setup leaves it resumed, so the timer has a live screen to
        // finish.
        TransceiverHomeActivity screen = Robolectric.buildActivity(TransceiverHomeActivity.class).setup().get();
        TimingCloseUtils timer = TimingCloseUtils.getInstance();

        long start = System.currentTimeMillis();
        timer.setCloseDelayed(2);
        assertEquals(2, timer.getCurrentSetTime());
        assertFalse(screen.isFinishing());

        MediaJobsTest.waitFor("the timer to run out", screen::isFinishing);
        // The delay set above must pass before the screen finishes; 1900 ms leaves 100 ms of slack
        // for timing.
        assertTrue("not before its time", System.currentTimeMillis() - start >= 1900);
        // Once it has fired, the timer no longer reports the delay it was given.
        assertEquals(TimingCloseUtils.TYPE_CLOSE_TIMER, timer.getCurrentSetTime());
    }

    @Test
    public void aSilentReadingScoresBelowAVoicedOneAndItsWordsArePlacedInTheText() {
        OralScore silent = read(0, new ArrayList<>());
        ArrayList<WordEntity> words = new ArrayList<>();
        OralScore voiced = read(8000, words);

        assertTrue(silent.point + " < " + voiced.point, silent.point < voiced.point);
        assertTrue(silent.integrity < voiced.integrity);
        // The four words of "We see the sea." are placed by character offsets: "sea" runs from 11
        // up to, but not including, 14, where the period is.
        assertEquals(4, words.size());
        assertEquals("sea", words.get(3).getValue());
        assertEquals(11, words.get(3).start);
        assertEquals(14, words.get(3).end);
    }

    /** Reads "We see the sea." for two seconds into OralManager at this loudness (a 440 Hz tone), as a learner would. */
    private OralScore read(int loudness, ArrayList<WordEntity> words) {
        // Each read fills the buffer with a 440 Hz sine at a 16000 Hz sample rate. The field t
        // carries the phase across reads. A loudness of 0 yields all-zero samples.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int t;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) audio[offset + i] = (short) (loudness * Math.sin(t++ * 2 * Math.PI * 440 / 16000));
                return size;
            }
        });
        // A one-element array lets the anonymous callback hand the score back out.
        OralScore[] score = new OralScore[1];
        OralManager.getInstance().initKEngine(app);
        OralManager.getInstance().startRecord("We see the sea.", "rule", new OralCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onVolume(int volume) {
            }

            @Override
            public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double duration) {
                words.addAll(result);
                score[0] = oralScore;
            }
        });
        // Advances the main looper by two seconds of simulated time while the recording runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        OralManager.getInstance().stopRecord();
        // Idling after stopRecord delivers onResult before returning; if onResult never runs, the
        // result is null.
        shadowOf(Looper.getMainLooper()).idle();
        return score[0];
    }

    @Test
    public void aServiceBindingAskedToPlayBeforeItsServiceConnectsDropsTheCall() {
        com.quaviza.media.LocalPlayerBinding binding = new com.quaviza.media.LocalPlayerBinding(app, com.quaviza.media.LocalPlayerService.class, null, null);
        // The binding is never connected to its service, so play, isPlaying and the position all
        // give their fallback values.
        assertFalse(binding.play());
        assertFalse(binding.isPlaying());
        assertEquals(0, binding.getCurrentPosition());
    }
}
