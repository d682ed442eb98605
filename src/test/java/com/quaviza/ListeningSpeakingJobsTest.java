/*
 * Robolectric tests drive the app's listening and speaking screens from one screen to the next,
 * checking what each one shows and which screen it starts. Each test opens an activity through
 * open(), which runs the lifecycle, drains the main looper and forces a fixed-size layout so that
 * list rows exist. It then finds views by their visible text with find, shown and tapRow, and
 * follows the intent that started() takes from the launching activity. Replies from BackendServer
 * arrive on other threads, so waitFor polls a condition between idle passes. The tests share the
 * JVolleyUtils singleton, the signed-in user and the server's data, so several of them undo what
 * they change before they end.
 */
package com.quaviza;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.SpeechActivity;
import com.quaviza.activity.morningreading.MorningReadingCampAdWebActivity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.activity.morningreading.MorningReadingVideoActivity;
import com.quaviza.activity.morningreading.dialog.MorningReadingSignDialog;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.rank.VideoExamRankActivity;
import com.quaviza.activity.video.AllVideosActivity;
import com.quaviza.activity.video.VideoDubbingResultActivity;
import com.quaviza.activity.video.VideoExamActivity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.VideoSearchActivity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
import com.quaviza.dubbing.AlbumDetailActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.dubbing.DubbingDetailActivity;
import com.quaviza.dubbing.DubbingHomeActivity;
import com.quaviza.dubbing.DubbingVideoHomeActivity;
import com.quaviza.dubbing.DubbingVideoResultActivity;
import com.quaviza.dubbing.HotAndAllDubbingActivity;
import com.quaviza.dubbing.OtherDubbingHomeActivity;
import com.quaviza.phonetic.PhoneticDetailActivity;
import com.quaviza.phonetic.PhoneticHomeListActivity;
import com.quaviza.phonetic.entity.SoundmarkEntity;
import com.velviria.R;
import com.velviria.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short listening videos, reading a video aloud, fun dubbing, the phonetics course,
 * the morning-reading camp and the older speech practice, each opened as the app opens it and fed by the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningSpeakingJobsTest {

    /**
     * The generic return type of getApplicationContext casts to BaseApplication here, so tests can
     * set fields such as userID directly.
     */
    static BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Ten rounds that each drain the main looper and then sleep 30 ms of real time, about 300 ms
     * in all. The sleeps let worker threads finish and post their callbacks, which the next round
     * then runs.
     */
    static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Idling alone never waits for other threads; this real pause gives network
                // threads time to answer.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers, including lambdas, need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** Idles the main looper until the condition holds (work on other threads, e.g. a synchronous fetch), at most 30 s. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Checked once before any idling, so a condition that already holds costs no waiting.
        boolean reached = condition.getAsBoolean();
        // Each idle() takes about 10 × 30 ms = 300 ms, so 100 rounds give the 30 s bound.
        for (int i = 0; i < 100 && !reached; i++) {
            idle();
            reached = condition.getAsBoolean();
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue("condition reached in time", reached);
    }

    /**
     * setup() runs create, start, post-create, resume and post-resume. The idle and the layout
     * that follow let posted work and list binding happen before the caller searches the screen.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        // Lays out at a fixed size so that RecyclerViews bind rows that find() can walk. A test
        // that needs the window's own size builds its activity without open().
        layout(a.getWindow().getDecorView());
        return a;
    }

    /**
     * A plain intent with no extras, for screens that load their content themselves.
     */
    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    /**
     * Measured EXACTLY 1080 wide by 4000 tall, which is tall enough for long lists to bind many
     * rows at once. The guest-ranking check in the morning-reading test expects its pager's bottom
     * to sit at this 4000.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Runs whatever the layout pass posted, such as adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView whose text contains this text, or null. */
    static TextView find(View v, String text) {
        // A hidden subtree is skipped whole, so a child that is VISIBLE inside a GONE container is
        // never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches a substring, not the whole text, so "100分" also matches a view whose text only
        // contains it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first in child order, so the first match in tree order wins when several
                // views hold the text.
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Searches from the decor view, so text in dialogs with their own windows is not found here.
     */
    static TextView shown(Activity a, String text) {
        TextView t = find(a.getWindow().getDecorView(), text);
        assertNotNull("screen shows \"" + text + "\"", t);
        return t;
    }

    /** Taps the row that shows this text (its nearest clickable ancestor). */
    static void tapRow(Activity a, String text) {
        // Starts at the TextView itself, which counts as the row if it has its own click listener.
        View v = shown(a, text);
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        assertNotNull("a clickable row holds \"" + text + "\"", v);
        // Runs the listener directly; touch handling is bypassed.
        v.performClick();
        // Lets the started activity, dialog or toast be recorded before the caller checks it.
        idle();
    }

    static Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call gets the next
        // launch. Launches made through the application context are kept on the application's
        // shadow, so that queue is tried second.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }

    // ---- short listening videos

    @Test
    public void videoListShowsTheStandInsVideosAndOpensTheTappedOne() {
        // The list comes from BackendServer, so the titles asserted below are its data.
        AllVideosActivity a = open(AllVideosActivity.class);

        shown(a, "A Day at the Science Museum");
        tapRow(a, "Ordering Coffee in London");

        Intent next = started(a);
        assertEquals(VideoFirstActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's id travels as the int extra "videoId"; the default 0 would show that
        // the extra is missing.
        assertEquals(9101, next.getIntExtra("videoId", 0));
        // The same intent the list built opens the detail screen, so it loads exactly as a tap
        // would load it.
        VideoFirstActivity video = open(VideoFirstActivity.class, next);
        // The detail arrives asynchronously, so the title is awaited before the word list is
        // checked.
        waitFor(() -> find(video.getWindow().getDecorView(), "Ordering Coffee in London") != null);
        // a background word's row shows when it is said in the video
        View word = shown(video, "take away");
        while (!(word.getParent() instanceof RecyclerView)) word = (View) word.getParent();
        assertEquals("00:03", ((TextView) word.findViewById(R.id.start_time)).getText().toString());
    }

    @Test
    public void aVideoPlayedThroughOpensItsExerciseWhoseResultIsListedAndRanked() {
        // A signed-in learner is needed for the result to upload and for the ranking to hold an
        // own row.
        MemberJobsBase.signIn("13800000044");
        VideoFirstActivity video = open(VideoFirstActivity.class, new Intent(app(), VideoFirstActivity.class).putExtra("videoId", 9101));
        // once the player is ready, the exercise waits for one whole viewing, not for buffering
        video.findViewById(R.id.start_exam).performClick();
        assertEquals("请先无字幕盲听视频（至少一遍），掌握大意后再开始闯关", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.startJingting).performClick(); // the sentence-by-sentence dialog: its box hides it from now on, its button starts
        // The dialog's checkbox text and button text are joined into one string, so a single
        // assertion checks both.
        assertEquals("不再提示开始精听", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox)).getText() + "" + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.collect)).getText());

        // Moves the main looper's clock 7 s in one step, so every playback tick scheduled in that
        // span runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7)); // the clip runs to the end of its last line
        idle();
        // A second tap, now after the full viewing, opens the start dialog instead of the toast.
        video.findViewById(R.id.start_exam).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_start).performClick();
        VideoExamActivity exam = open(VideoExamActivity.class, started(video));

        // every question answered right (the stand-in's last option): the test is handed in, listed as finished and ranked
        androidx.viewpager.widget.ViewPager pages = exam.findViewById(R.id.viewPager);
        // Four questions, one fragment page each.
        for (int q = 0; q < 4; q++) {
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>";
            // requireView throws if that page has no view yet.
            View page = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":" + q).requireView();
            // The page is laid out first because findViewHolderForAdapterPosition returns null for
            // rows that were never bound.
            layout(page);
            ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(2).itemView.performClick();
            page.findViewById(R.id.next_exam).performClick();
            idle();
        }
        // peek leaves the intent in the queue for started() to take on the next line.
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        open(com.quaviza.activity.video.VideoReviewActivity.class, started(exam)); // hands the result in
        // The local sentence store empties its unsynced results once the upload has been answered,
        // so an empty list marks the hand-in as done.
        waitFor(() -> SentenceDaoManager.getInstance().getUnSyncResult().isEmpty());
        com.quaviza.activity.review.video.VideoReviewListActivity.launch(video, 0, "");
        // launch() starts from the video activity, so its shadow holds the intent.
        Activity finished = open(com.quaviza.activity.review.video.VideoReviewListActivity.class, started(video));
        waitFor(() -> find(finished.getWindow().getDecorView(), "100分") != null);
        VideoExamRankActivity.launch(video, 9101);
        VideoExamRankActivity rank = open(VideoExamRankActivity.class, started(video));
        // FragmentPagerAdapter's tag for page 0, built from R.id.viewPager, which must be the id
        // of the ranking's pager.
        RecyclerView rows = rank.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").requireView().findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Laid out on every round so that rows arriving from the server get bound before the
            // check.
            layout(rank.getWindow().getDecorView());
            // More than one child means other learners are listed as well, and row 0 holding the
            // score puts the learner first.
            return rows.getChildCount() > 1 && find(rows.getChildAt(0), "100分") != null; // the learner's own row
        });
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.rank_pic).getVisibility()); // first place
    }

    @Test
    public void videoGroupPageListsTheVideosOfItsSource() {
        VideoTopEntity group = new VideoTopEntity();
        // Group id 1 selects which source's videos the screen asks for.
        group.id = 1;
        group.title = "Street Talk";
        VideoTopListActivity a = open(VideoTopListActivity.class,
                new Intent(app(), VideoTopListActivity.class).putExtra("videoTopEntity", (android.os.Parcelable) group));

        shown(a, "Ordering Coffee in London");
        // Only a video of the group's source may show; finding the other title would mean no
        // filtering.
        assertNull("a video of another source", find(a.getWindow().getDecorView(), "A Day at the Science Museum"));
    }

    @Test
    public void videoSearchFindsAVideoByAWordOfItsTitle() {
        ArrayList<String> asked = new ArrayList<>();
        com.android.volley.RequestQueue.RequestFinishedListener<Object> sent = r -> {
            // Each finished request's body is gunzipped and kept as text. A body that is not gzip
            // throws and is skipped, so only API calls are recorded.
            try { asked.add(new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(r.getBody())).readAllBytes())); } catch (Exception notACall) { } // images have no body
        };
        // The listener sits on the shared queue singleton, so it is removed at the end of the
        // test.
        JVolleyUtils.getInstance().getRequestQueue().addRequestFinishedListener(sent);
        VideoSearchActivity a = open(VideoSearchActivity.class);
        android.widget.EditText search = a.findViewById(R.id.et_search);
        search.setText("coffee");
        // Acts as the keyboard's search key, the path through which the screen starts its search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Several passes, because rows bound in one pass can change sizes that the next pass then
        // settles.
        for (int i = 0; i < 3; i++) layout(a.getWindow().getDecorView());
        idle();
        shown(a, "Ordering Coffee in London");
        // no next page is asked before a page has come back: an empty page 2 answering last would clear the list
        assertTrue(asked.toString(), asked.size() > 0 && !asked.toString().contains("\"PageIndex\":2"));
        // Removed so that later tests do not feed this list.
        JVolleyUtils.getInstance().getRequestQueue().removeRequestFinishedListener(sent);
    }

    // ---- reading a video's lines aloud

    /** The read-aloud screen of video 9101 as its report screen opens it (VideoSpeechActivity.launch). */
    static Intent readAloud() {
        // The entity carries everything the read-aloud screen needs, so no fetch is required to
        // show the lines.
        VideoDetailEntity video = new VideoDetailEntity();
        video.vid = 9101;
        video.id = 9101;
        video.title = "Ordering Coffee in London";
        video.mp4url = BackendServer.baseUrl() + "/media/video/9101.mp4";
        video.sentenceInfo = new ArrayList<>();
        String[] lines = {"Could I have a flat white, please?", "To take away, thanks."};
        for (int i = 0; i < lines.length; i++) {
            SentenceInfoEntity s = new SentenceInfoEntity();
            s.id = i + 1;
            s.vid = 9101;
            s.en = lines[i];
            s.cn = "";
            s.startTime = i * 3000;
            s.endTime = i * 3000 + 2500;
            video.sentenceInfo.add(s);
        }
        // A bare activity used only to call launch(), so the intent under test is exactly the one
        // launch() builds.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSpeechActivity.launch(from, video);
        Intent intent = started(from);
        // Confirms that launch() targets the read-aloud screen before the intent is handed back.
        assertEquals(VideoSpeechActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A follow-reading's log (one JSON object) sent as SyncSpeechResult uploads a work; waits for the answer. */
    static void uploadReading(String log) {
        // A one-element array, because the anonymous callback cannot assign a local variable.
        boolean[] kept = {false};
        // The log is wrapped as the single element of "logs", e.g. {"news_id":"9003","point":100}
        // becomes {"logs":[{"news_id":"9003","point":100}]}.
        JVolleyUtils.getInstance().send("text_read_setarticlefollownewlog", com.google.gson.JsonParser.parseString("{\"logs\":[" + log + "]}").getAsJsonObject(), new com.quaviza.http.RequestCallBack<Object>() {
            @Override
            public void onSuccess(com.quaviza.http.ResponseInfo<Object> info) {
                kept[0] = true;
            }
        });
        // Only onSuccess sets the flag, so an error reply ends in waitFor's 30 s failure.
        waitFor(() -> kept[0]);
    }

    /** A learner who reads aloud: the microphone hears a steady tone; recording is allowed. */
    static void speaking() {
        // Granted on the app's shadow, so the screens' permission checks pass without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter lives across reads, so the wave continues smoothly from one
            // buffer to the next.
            int t;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // Sample t is 8000·sin(2π·440·t/16000), a 440 Hz tone at 16 kHz; e.g. t=0 gives 0
                // and t=9 gives about 7998.
                for (int i = 0; i < size; i++) audio[offset + i] = (short) (8000 * Math.sin(t++ * 2 * Math.PI * 440 / 16000));
                // Every read is filled in full, so the recorder never sees a short read or an
                // error code.
                return size;
            }
        });
    }

    /**
     * Advances the clock in 100 ms steps, e.g. play(4000) runs 40 steps, so periodic progress
     * callbacks fire at each step instead of once after one jump.
     */
    static void play(long ms) {
        for (long t = 0; t < ms; t += 100) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // A final idle lets background work started during playback, such as scoring, post its
        // result.
        idle();
    }

    @Test
    public void videoReadAloudShowsTheLinesAndSwitchesToRecording() {
        Intent intent = readAloud();
        VideoSpeechActivity a = open(VideoSpeechActivity.class, intent);
        // The progress text counts the first of readAloud()'s two lines.
        assertEquals("完成\n1/2", ((TextView) a.findViewById(R.id.finish_progress)).getText().toString());
        // The preview stays invisible until the lines have been recorded.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.preview).getVisibility());
        shown(a, "Could I have a flat white, please?");

        a.findViewById(R.id.record_btn).performClick();
        idle();
        // recording follows the line's replay (its own voice muted); the learner is told how to finish
        assertEquals("点击话筒 完成录音", ((TextView) a.findViewById(R.id.record_desc)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.k_ctrl_layer_part_middle).getVisibility());
    }

    @Test
    public void everyLineReadAloudMakesTheDubbedClipWhichIsPublishedBesideOthers() {
        MemberJobsBase.signIn("13800000045");
        speaking();
        VideoSpeechActivity a = open(VideoSpeechActivity.class, readAloud());
        RecyclerView lines = a.findViewById(R.id.recyclerView);
        // Two passes, one for each line readAloud() provides.
        for (int line = 0; line < 2; line++) {
            if (line > 0) {
                // The list is scrolled to the next line and given 1000 ms so that it settles and
                // becomes the current line.
                lines.smoothScrollToPosition(line);
                play(1000);
            }
            a.findViewById(R.id.record_btn).performClick();
            // 4000 ms covers the 2500 ms line with room for scoring.
            play(4000); // the line replays muted while it is recorded; its end ends the recording, which is scored
            assertEquals("打分成功", ShadowToast.getTextOfLatestToast());
        }
        // Preview becomes usable once every line is scored, and it starts the result screen
        // asynchronously, which is why it is awaited.
        a.findViewById(R.id.preview).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        VideoDubbingResultActivity result = open(VideoDubbingResultActivity.class, started(a));
        result.findViewById(R.id.release_record).performClick();
        // The toast marks that the server accepted the work.
        waitFor(() -> "作品上传成功".equals(ShadowToast.getTextOfLatestToast()));

        VideoExamRankActivity.launch(result, 9101);
        VideoExamRankActivity rank = open(VideoExamRankActivity.class, started(result));
        ((androidx.viewpager.widget.ViewPager) rank.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> {
            layout(rank.getWindow().getDecorView());
            // Both the learner's account and a learner already on the server must show, so the new
            // work is listed beside the others.
            return find(rank.getWindow().getDecorView(), "13800000045") != null && find(rank.getWindow().getDecorView(), "Bob Reader") != null;
        });
    }

    // ---- fun dubbing

    @Test
    public void dubbingHomeShowsHotClipsAndItsIconsLeadOnBehindLogin() {
        // Opened as a guest; the hot clips come from the server.
        DubbingHomeActivity a = open(DubbingHomeActivity.class);

        shown(a, "Zootopia: Try Everything");
        tapRow(a, "热门配音");
        // The hot-clips icon opens its screen without login.
        assertEquals(HotAndAllDubbingActivity.class.getName(), started(a).getComponent().getClassName());

        tapRow(a, "我的配音");
        // For a guest, the own-dubbing icon leads to login instead.
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void aClipsRankingRowOpensThatLearnersDubbingWithItsScores() {
        // "vid" selects the clip whose ranking the screen loads.
        DubbingVideoHomeActivity a = open(DubbingVideoHomeActivity.class, new Intent(app(), DubbingVideoHomeActivity.class).putExtra("vid", 9201));
        waitFor(() -> {
            // Laid out on every round so that ranking rows arriving later are bound.
            layout(a.getWindow().getDecorView());
            return find(a.getWindow().getDecorView(), "Bob Reader") != null;
        });
        tapRow(a, "Bob Reader");
        OtherDubbingHomeActivity o = open(OtherDubbingHomeActivity.class, started(a));
        // The other learner's page loads asynchronously, so the name is awaited before the score
        // is read.
        waitFor(() -> "Bob Reader".equals(((TextView) o.findViewById(R.id.user_name)).getText().toString()));
        assertEquals("95", ((TextView) o.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void everyLineDubbedMakesTheClipScoredAsItsLinesAndPublishesIt() {
        MemberJobsBase.signIn("13800000046");
        speaking();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // launch() builds the intent, so the clip id 9201 goes in exactly as the app passes it.
        DubbingDetailActivity.launch(from, 9201);
        DubbingDetailActivity a = open(DubbingDetailActivity.class, started(from));
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewPager);
        for (int line = 0; line < 4; line++) {
            // Each line has its own pager page, and the record button acts on the current one.
            pager.setCurrentItem(line);
            a.findViewById(R.id.record_btn).performClick();
            // 4500 ms covers the line's muted replay and the scoring that follows it.
            play(4500); // recorded while the line replays muted, scored when it ends
            // The prompt returns to its idle text once a line is scored, which shows that
            // recording stopped by itself.
            assertEquals("点击话筒 开始录音", ((TextView) a.findViewById(R.id.record_desc)).getText().toString());
        }
        a.findViewById(R.id.preview).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        DubbingVideoResultActivity result = open(DubbingVideoResultActivity.class, started(a));
        // The clip's total is shown as a whole score.
        assertEquals("100分", ((TextView) result.findViewById(R.id.point)).getText().toString());
        result.findViewById(R.id.release_record).performClick();
        waitFor(() -> "作品上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After publishing, the result screen goes on to a learner's dubbing page.
        assertEquals(OtherDubbingHomeActivity.class.getName(), started(result).getComponent().getClassName());
    }

    // ---- phonetics course

    @Test
    public void phoneticsCourseNeedsLoginOpensFreeSymbolsAndGatesTheRestBehindVip() {
        // Opened as a guest, with the units listed from the server.
        PhoneticHomeListActivity a = open(PhoneticHomeListActivity.class);

        shown(a, "单元一 长元音");
        tapRow(a, "/iː/");
        // A guest's tap on a symbol leads to login.
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());

        // Setting userID on the application is enough for the screen to treat the learner as
        // signed in.
        app().userID = "1001";
        tapRow(a, "/iː/");
        Intent next = started(a);
        assertEquals(PhoneticDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped symbol travels as the Parcelable "childBean", whose yid identifies it.
        SoundmarkEntity.ChildBean bean = next.getParcelableExtra("childBean");
        assertEquals(1, bean.yid);

        tapRow(a, "/uː/");
        // Read from the activity's shadow directly, because started() would assert that a launch
        // exists.
        assertNull("no lesson without VIP", shadowOf(a).getNextStartedActivity());
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        // The dialog that answers instead is checked by its start button.
        assertNotNull(vip.findViewById(R.id.btn_start));
    }

    // ---- morning-reading camp

    @Test
    public void morningReadingCampListsTheDrillsAndOpensTheVideoOrTheCampPage() {
        // the camp's programme, searched by its name, opens the camp
        com.quaviza.activity.HomeSearchActivity search = open(com.quaviza.activity.HomeSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("英语晨读");
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Lays out the search results so that the programme's row can be found.
        layout(search.getWindow().getDecorView());
        tapRow(search, "Morning Reading Camp");
        assertEquals(MorningReadingHomeActivity.class.getName(), started(search).getComponent().getClassName());
        // Opened fresh, because started() has already taken the search's intent.
        MorningReadingHomeActivity a = open(MorningReadingHomeActivity.class);

        shown(a, "Day 2: Small Talk about Weather");
        tapRow(a, "Day 1: Greetings that Open Doors");
        // Kept for later, when the same video is opened again.
        Intent video = started(a);
        assertEquals(MorningReadingVideoActivity.class.getName(), video.getComponent().getClassName());
        // The tapped drill's id is stored on the video screen's companion, not in the intent.
        assertEquals("7001", MorningReadingVideoActivity.Companion.getNews_id());
        // the card's strip: the camp's readings since it started (进行中), the earlier ones (已结束); nobody signed today
        shown(a, "A New Library Opens in the City");
        // The count starts at zero because no one has signed yet in this test.
        shown(a, "今日0人打卡");
        // rb2 switches the strip to the earlier readings.
        a.findViewById(R.id.rb2).performClick();
        layout(a.getWindow().getDecorView());
        shown(a, "A Morning at the Market");
        // the strip shows several readings side by side, and a tap opens one in the reader
        assertTrue(((RecyclerView) a.findViewById(R.id.rcvHorizontal)).getChildCount() > 1);
        tapRow(a, "A Morning at the Market");
        assertEquals(com.quaviza.activity.articles.T12Activity.class.getName(), started(a).getComponent().getClassName());

        assertEquals(View.VISIBLE, a.findViewById(R.id.tvJoinContainer).getVisibility());
        a.findViewById(R.id.tvJoin).performClick();
        idle();
        // Joining opens the camp's web page.
        assertEquals(MorningReadingCampAdWebActivity.class.getName(), started(a).getComponent().getClassName());

        // 打卡 asks a guest to sign in; signed in, it counts today and shows the sign card to share
        a.findViewById(R.id.tvSign).performClick();
        // started() takes this login launch, so the ranking tap below starts from an empty queue.
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        // a guest's ranking has no own row: once answered, its list reaches the bottom
        JVolleyUtils.getInstance().userId = ""; // the client outlives the tests before, as a guest's has no uid
        a.findViewById(R.id.tvTotalSign).performClick();
        Activity guestRank = open(com.quaviza.activity.morningreading.MorningReadingRankActivity.class, started(a));
        // The own-row container goes GONE once the guest's ranking has answered.
        waitFor(() -> guestRank.findViewById(R.id.rlMySort).getVisibility() == View.GONE);
        layout(guestRank.getWindow().getDecorView());
        // 4000 is the height layout() forces, so the pager reaches the window's bottom when no own
        // row takes space.
        assertEquals(4000, guestRank.findViewById(R.id.view_pager).getBottom());
        // signIn's result identifies the account for setVip; the second signIn makes the app read
        // the VIP flag anew.
        BackendServer.setVip(MemberJobsBase.signIn("13800000052"), true);
        MemberJobsBase.signIn("13800000052"); // a member, as customer_isvip tells the app
        a.findViewById(R.id.tvSign).performClick();
        idle();
        layout(a.getWindow().getDecorView());
        shown(a, "已打卡");
        shown(a, "今日1人打卡");
        // A signed-in tap shows the sign card as MorningReadingSignDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MorningReadingSignDialog);
        // an ordinary article read aloud (as SyncSpeechResult uploads it) is no camp reading
        uploadReading("{\"news_id\":\"9003\",\"point\":100}");
        // a camp reading (朗读版) read aloud and published (发布)
        speaking();
        a.findViewById(R.id.tvMore).performClick();
        com.quaviza.activity.morningreading.MorningReadingListActivity list = open(com.quaviza.activity.morningreading.MorningReadingListActivity.class, started(a));
        ((androidx.viewpager2.widget.ViewPager2) list.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle();
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default, so "f1" is page 1.
        MemberJobsBase.tapText(list.getSupportFragmentManager().findFragmentByTag("f1").requireView(), "A Morning at the Market");
        com.quaviza.activity.articles.T12Activity article = open(com.quaviza.activity.articles.T12Activity.class, started(list));
        // The reading button exists only after the article has loaded.
        waitFor(() -> article.findViewById(R.id.iv_reading) != null);
        article.findViewById(R.id.iv_reading).performClick();
        Dialog reading = ShadowDialog.getLatestDialog();
        reading.findViewById(R.id.iv_record).performClick();
        // Three seconds of the microphone tone from speaking() are recorded.
        play(3000);
        reading.findViewById(R.id.sine_wave).performClick();
        TextView point = reading.findViewById(R.id.tv_point);
        // Waits until the dialog shows a score, whose text ends in 分.
        waitFor(() -> point.getText().toString().contains("分"));
        reading.findViewById(R.id.tv_post).performClick();
        // The dialog closes once the post is done.
        waitFor(() -> !reading.isShowing());
        // Keeps only the digits, e.g. "85分" becomes "85", to compare with screens that show the
        // number differently.
        String points = point.getText().toString().replaceAll("\\D", "");
        // the sign and the reading are kept: the camp opened again shows today signed, the reading's point as 平均分, in
        // 我的晨读 and in the 平均成绩 ranking, which also counts the learner's day
        MorningReadingHomeActivity again = open(MorningReadingHomeActivity.class);
        shown(again, "已打卡");
        shown(again, "今日1人打卡");
        // The average shows the camp reading's score alone, so the 9003 upload is not counted.
        assertEquals(points, ((TextView) again.findViewById(R.id.tvAveragePoint)).getText().toString());
        again.findViewById(R.id.tvMy).performClick();
        Activity my = open(com.quaviza.activity.morningreading.MyMorningReadingActivity2.class, started(again));
        shown(my, points + "分");
        // No 100-point entry, so the ordinary 9003 article with point 100 is not listed among camp
        // readings.
        assertNull(find(my.getWindow().getDecorView(), "100分"));
        again.findViewById(R.id.tvTotalSign).performClick();
        Activity rank = open(com.quaviza.activity.morningreading.MorningReadingRankActivity.class, started(again));
        shown(rank, "1天");
        // The own row at the top holds the learner's day count too.
        assertNotNull("the own row holds the learner's days", find(rank.findViewById(R.id.rlMySort), "1天"));
        ((androidx.viewpager2.widget.ViewPager2) rank.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        play(500);
        layout(rank.getWindow().getDecorView());
        shown(rank, points + "分");
        // the drill's video watched to its end is ticked when the camp opens again; its 去测试 opens the drill's question
        MorningReadingVideoActivity watched = open(MorningReadingVideoActivity.class, video);
        // 9000 ms of ticks let the video run to its end.
        play(9000);
        watched.findViewById(R.id.tvTest).performClick();
        // The question is awaited on the exam screen that the video started.
        shown(open(com.quaviza.activity.course.periodical.PeriodicalExamActivity.class, started(watched)), "What do you say when you meet someone for the first time?");
        MorningReadingHomeActivity reopened = open(MorningReadingHomeActivity.class);
        // Gives the reopened home time to load its drills before the tick is checked.
        play(500);
        layout(reopened.getWindow().getDecorView());
        View drill = shown(reopened, "Day 1: Greetings that Open Doors");
        while (drill.findViewById(R.id.ivFinished) == null) drill = (View) drill.getParent();
        assertEquals(View.VISIBLE, drill.findViewById(R.id.ivFinished).getVisibility());
        // a second learner signs: today counts both; the rankings list both learners, the second's 平均成绩 (none) sixth
        MemberJobsBase.signIn("13800000053");
        // The sign happens on a freshly opened home, and a second one then shows the new count.
        open(MorningReadingHomeActivity.class).findViewById(R.id.tvSign).performClick();
        idle();
        MorningReadingHomeActivity second = open(MorningReadingHomeActivity.class);
        shown(second, "今日2人打卡");
        second.findViewById(R.id.tvTotalSign).performClick();
        // Typed as FragmentActivity to reach its fragment manager.
        androidx.fragment.app.FragmentActivity both = open(com.quaviza.activity.morningreading.MorningReadingRankActivity.class, started(second));
        shown(both, "13800000052");
        ((androidx.viewpager2.widget.ViewPager2) both.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        play(500);
        layout(both.getWindow().getDecorView());
        // The second page's fragment is tagged "f1", and the learner's row is found inside it.
        View row = find(both.getSupportFragmentManager().findFragmentByTag("f1").requireView(), "13800000053");
        while (row.findViewById(R.id.position) == null) row = (View) row.getParent();
        // The rank number sits in the row's position view.
        assertEquals("6", ((TextView) row.findViewById(R.id.position)).getText().toString());
    }

    // ---- the older speech practice

    @Test
    public void legacySpeechPracticeLoadsTheArticlesSentencesWithTheirCoinTargetAndScoresAReading() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start3 builds the intent for article "9001" with no extra data.
        SpeechActivity.start3(from, "9001", null);
        // at the window's own size: open()'s forced relayout rebinds the rows, which resets the record button
        SpeechActivity a = Robolectric.buildActivity(SpeechActivity.class, started(from)).setup().get();
        TextView title = a.findViewById(R.id.title_content);
        // The title gains its text only after the article's sentences have loaded.
        waitFor(() -> title.getText().toString().startsWith("跟读评测"));

        // The coin target reads 0 of 10 for a learner with no readings.
        assertEquals("跟读评测(金币0/10)", title.getText().toString());
        // The guide shows on this first opening.
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_guide).getVisibility());

        // the first sentence read (into a silent microphone) and stopped: its result opens on its own screen
        a.findViewById(R.id.iv_sound).performClick();
        idle();
        // A second tap ends the reading.
        a.findViewById(R.id.iv_sound).performClick();
        // Scoring ends with this toast.
        waitFor(() -> "评测结束".equals(ShadowToast.getTextOfLatestToast()));
        // The move control opens the scored sentence's result.
        a.findViewById(R.id.iv_move).performClick();
        com.quaviza.activity.SpeechResultActivity result = open(com.quaviza.activity.SpeechResultActivity.class, started(a));
        shown(result, "评测内容：Every Saturday morning, Anna walks to the market near her home");
        // Silence scores 0.
        shown(result, "总分：0");
        // Rows without a score are left out instead of shown empty.
        assertNull("no empty score rows", find(result.getWindow().getDecorView(), "综合得分"));
    }

    @Test
    public void legacySpeechPracticeShowsItsGuideOnlyTheFirstTime() {
        // The same intent is used for both openings, and the copy keeps them independent.
        Intent intent = new Intent(app(), SpeechActivity.class).putExtra(SpeechActivity.ARTICLE_ID_EXTRA, "9001");
        org.robolectric.android.controller.ActivityController<SpeechActivity> first = Robolectric.buildActivity(SpeechActivity.class, intent).setup();
        TextView firstTitle = first.get().findViewById(R.id.title_content);
        waitFor(() -> firstTitle.getText().toString().startsWith("跟读评测"));
        // The full teardown lets the first opening record that the guide was seen before the
        // second one starts.
        first.pause().stop().destroy();

        // opened again: the guide was seen, so it stays hidden
        SpeechActivity again = Robolectric.buildActivity(SpeechActivity.class, new Intent(intent)).setup().get();
        TextView title = again.findViewById(R.id.title_content);
        waitFor(() -> title.getText().toString().startsWith("跟读评测"));
        // The second opening of the same article hides the guide.
        assertEquals(View.GONE, again.findViewById(R.id.image_guide).getVisibility());
    }

    @Test
    public void speechPracticeTabShowsItsGuideTheFirstTimeAndPlaysOnceItIsTapped() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start() builds the tab's intent for article "9001".
        com.quaviza.activity.SpeechActivity2.start(from, "9001", null);
        open(com.quaviza.activity.SpeechActivity2.class, started(from));
        // The guide is a PopupWindow on the application's shadow, shown once loading is done.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());

        android.widget.PopupWindow guide = shadowOf(app()).getLatestPopupWindow();
        // A tap anywhere on its content closes it.
        guide.getContentView().performClick();
        assertTrue("the guide closes on a tap", !guide.isShowing());
    }

    /** A swipe up on the list, as a finger makes it. */
    static void swipeUp(View list) {
        // All three events share downTime t, which marks them as one gesture.
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 1500, a move to 1000 50 ms later, and up at 1000: a 500 px drag upward in 100
        // ms.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 500, 1000, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 500, 1000, 0));
        // Lets the scroll and any load-more it starts run.
        idle();
    }

    @Test
    public void aDailySpokenProgramsPageThatFailedToLoadIsAskedAgainByTheNextLoadMore() throws Exception {
        ArrayList<String> asked = new ArrayList<>();
        com.android.volley.RequestQueue.RequestFinishedListener<Object> sent = r -> {
            try { asked.add(new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(r.getBody())).readAllBytes())); } catch (Exception notACall) { } // images have no body
        };
        JVolleyUtils.getInstance().getRequestQueue().addRequestFinishedListener(sent);
        // catId selects the programme whose issues are listed.
        com.quaviza.daily_spoken.DailySpokenPeriodicalProgramActivity a = open(com.quaviza.daily_spoken.DailySpokenPeriodicalProgramActivity.class,
                new Intent(app(), com.quaviza.daily_spoken.DailySpokenPeriodicalProgramActivity.class).putExtra("catId", "18210"));
        // Waits for page 1 to be asked before the page-2 behaviour is tested.
        waitFor(() -> asked.toString().contains("\"PageIndex\":1"));
        ((com.evbedor.lib.widget.RecyclerRefreshLayout) a.findViewById(R.id.sr_layout)).mHasMore = true; // a programme longer than a page (the stand-in's hold two issues)
        int deadPort;
        // Port 0 binds a free port, and try-with-resources closes it, so nothing listens there and
        // requests to it fail to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        JVolleyUtils.getInstance().setUrl("http://127.0.0.1:" + deadPort + "/keke/mobile/index.php"); // the network drops
        swipeUp(a.findViewById(R.id.rv));
        // Page 2 is asked at the dead address, and that request fails.
        waitFor(() -> asked.toString().contains("\"PageIndex\":2"));
        // Lets the failure reach the screen before the address is restored.
        idle();
        // Cleared so that only the retry's requests are examined.
        asked.clear();
        JVolleyUtils.getInstance().setUrl(BackendServer.baseUrl() + "/keke/mobile/index.php"); // and comes back
        // The next swipe after the failure must ask page 2 again, not page 3.
        swipeUp(a.findViewById(R.id.rv));
        waitFor(() -> asked.toString().contains("PageIndex"));
        // Removed before the assertion, so a failing assert does not leave the listener on the
        // shared queue.
        JVolleyUtils.getInstance().getRequestQueue().removeRequestFinishedListener(sent);
        assertTrue(asked.toString(), asked.toString().contains("\"PageIndex\":2"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xlarge")
    public void videoReviewOnATabletTurnsToTheSideBySideLayoutWhenTilted() {
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app().getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered so that the screen finds one and listens to it.
        shadowOf(sensors).addSensor(accelerometer);
        VideoDetailEntity video = new VideoDetailEntity();
        // vid and id both get 9101 through the chained assignment.
        video.vid = video.id = 9101;
        video.title = "Ordering Coffee in London";
        video.mp4url = BackendServer.baseUrl() + "/media/video/9101.mp4";
        video.sentenceInfo = new ArrayList<>();
        SentenceInfoEntity line = new SentenceInfoEntity();
        line.id = line.vid = 9101;
        line.en = "Could I have a flat white, please?";
        line.cn = "";
        // startTime keeps its default, so the single line runs to 2500 ms.
        line.endTime = 2500;
        video.sentenceInfo.add(line);
        com.quaviza.activity.video.VideoReviewActivity a = open(com.quaviza.activity.video.VideoReviewActivity.class,
                new Intent(app(), com.quaviza.activity.video.VideoReviewActivity.class).putExtra("videoEntity", (android.os.Parcelable) video));

        // the tablet laid on its side
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0f, 0f}).build());
        idle();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // mRootView turning HORIZONTAL gives the side-by-side layout.
        assertEquals(android.widget.LinearLayout.HORIZONTAL, a.mRootView.getOrientation());
    }

    // in 我的晨读, a reading that plays while another row is deleted keeps its countdown on its own row
    @Test
    public void aMorningReadingPlayingWhileAnotherRowIsDeletedKeepsItsCountdown() throws InterruptedException {
        MemberJobsBase.signIn("13800000061");
        // Both readings point at the same audio file on BackendServer.
        String audio = BackendServer.baseUrl() + "/media/article/9001.wav";
        uploadReading("{\"news_id\":\"100001\",\"point\":80,\"audio_url\":\"" + audio + "\"}");
        uploadReading("{\"news_id\":\"100002\",\"point\":70,\"audio_url\":\"" + audio + "\"}");
        // Opened after both uploads, so the list holds the two readings.
        Activity my = open(com.quaviza.activity.morningreading.MyMorningReadingActivity.class);
        RecyclerView rows = my.findViewById(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.voice_player).performClick();
        // A single idle without sleeping, so playback starts but the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
        // The delete is on the second row, not on the one that is playing.
        rows.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        // the row is gone once the server has answered; the reading (18 s) plays on
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A further 200 ms of clock, short of the reading's length, so it is still playing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The remaining entry, now at index 0, still reports playing.
        assertTrue(((com.quaviza.activity.morningreading.entity.MorningReadingEntity) ((com.quaviza.adapter.BaseArrayRecyclerAdapter<?>) rows.getAdapter()).getData(0)).isPlaying());
        // the other reading deleted too, so the camp's rankings of the other tests do not count this learner
        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Waits until the server's answer empties the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }
}
