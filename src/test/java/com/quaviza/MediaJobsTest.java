/*
 * Drives the app's media features end to end under Robolectric: the background player service and
 * its notification, the desk lyric overlay, the lock screen, lyric dragging, the caching HTTP
 * proxy, downloads, the sleep timer, radio and the alarm clock, plus checks that closed screens
 * and services let go of their players and listeners. Every test shares the one BaseApplication
 * and its player, so queuing, sentence lists and playback all go through app.player. Nothing runs
 * on its own: the looper helpers idle() and play() must be called before results posted back to
 * the main thread can be checked, and waitFor covers work finished on other threads. setUp fixes
 * every media source at 18100 ms, which the progress and sleep-timer tests depend on.
 */
package com.quaviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lidroid.xutils.DbUtils;
import com.media.desklyric.LyricsDefine;
import com.media.desklyric.LyricsMgr;
import com.media.desklyric.view.DeskLyricView;
import com.media.proxy.HttpGetProxy;
import com.media.splash.lockScreen.LockScreenActivity;
import com.media.splash.lockScreen.LockScreenService;
import com.media.splash.lrc.LyricManager;
import com.media.splash.lrc.LyricView;
import com.media.voice.MediaService;
import com.quaroria.kmedia.video.PlayerView;
import com.quaroria.kmedia.worker.ANotifier;
import com.news.utils.manager.DownLoadManager;
import com.quaviza.activity.MineDownloadActivity;
import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.activity.SelectAlarmTypeActivity;
import com.quaviza.activity.SelectAudioActivity;
import com.quaviza.activity.SelectMusicActivity;
import com.quaviza.activity.TransceiverHomeActivity;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.dialog.TimingCloseDialog;
import com.quaviza.activity.paper.dictation.DictationHomeActivity;
import com.quaviza.activity.setting.HomeSettingActivity;
import com.quaviza.activity.setting.SetAlarmActivity;
import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.media.LocalPlayer;
import com.quaviza.media.LocalPlayerService;
import com.quaviza.observa.RxStation;
import com.quaviza.phonetic.PlayVideoActivity;
import com.quaviza.service.AlarmService;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.backend.BackendServer;
import com.velviria.databinding.ActivityHomeSettingBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The background player service, desk lyric, lock-screen player, caching proxy, downloads,
 * sleep timer, radio and alarm clock, run through the app's own player (BaseApplication.player) and screens
 * against the back-end stand-in. The platform decoder is Robolectric's: every source plays for 18.1 s.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /** Article 9001 of the stand-in's catalogue; its first sentences start at 500 and 3980 ms. */
    static final String ARTICLE = "9001";
    /**
     * The channel title handed to the player; the lock-screen test expects this exact text back in
     * its title view.
     */
    static final String TITLE = "A Morning at the Market";
    /**
     * The sentence that starts at 500 ms, so it is the current line at 1500 ms of playback; the
     * desk lyric test looks for it among the drawn text.
     */
    static final String FIRST_LINE = "Every Saturday morning, Anna walks to the market near her home.";

    /**
     * The application context cast to BaseApplication, giving the tests its player, lyric manager
     * and desk lyric controller.
     */
    private BaseApplication app;

    @Before
    public void setUp() {
        // Re-read before every test so no test sees another's application.
        app = ApplicationProvider.getApplicationContext();
        // MediaInfo(duration, preparationDelay): each data source reports 18100 ms and prepares
        // with no delay, whatever the file holds; the progress test expects this 18100 back as the
        // broadcast duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(18100, 0));
    }

    // ---- helpers --------------------------------------------------------------------------------

    static void idle() {
        // Ten rounds of running the main looper's due tasks, each followed by 20 ms of real time,
        // so results that background threads post back land before the next assertion.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /**
     * Moves the main looper's clock forward by ms, running everything scheduled in between; this
     * is how playback position advances, e.g. play(1500) puts the player past 1000 ms.
     */
    static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls for at most 300 rounds of 20 ms, about 6 seconds of real time, stopping as soon as the
     * condition holds.
     */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        // The condition is read once more after the loop, so one that became true in the last
        // round still passes; the message names what was awaited.
        assertTrue("waited for " + what, done.getAsBoolean());
    }

    /**
     * Wraps the checked InterruptedException so the looper helpers need not declare it.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The article as a list screen hands it to the player: type 3, "net@local" audio. */
    static Channel article(String id, String title, String download) {
        // Category 101 and type 3 are the same for every channel built here; only id, title and
        // download vary, and download may be empty.
        Channel c = new Channel();
        c.news_id = id;
        c.title = title;
        c.catid = "101";
        c.type = 3;
        c.download = download;
        return c;
    }

    /** An audio file of the test's own, given as the local part of the channel's audio. */
    Channel localArticle() throws Exception {
        // The file's bytes are never decoded, since the shadow player takes its length from setUp,
        // but the path must exist as the local part.
        File audio = new File(app.getFilesDir(), ARTICLE + ".mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[4096]);
        }
        // The download string joins the remote URL and the local path with '@', e.g.
        // ".../media/article/9001.mp3@<files dir>/9001.mp3".
        return article(ARTICLE, TITLE, BackendServer.baseUrl() + "/media/article/" + ARTICLE + ".mp3@" + audio.getPath());
    }

    /** What a reader does: queue the article, give the player its sentence list, play it. */
    void playArticle(Channel channel) {
        // The queue must hold the channel before playAudioById can find its id; a mutable copy of
        // the one-item list is handed over.
        app.player.refreshMusicList(new ArrayList<>(Collections.singletonList(channel)));
        // The sentence list is set before playback starts, so sentence-based features see it from
        // the first position.
        app.player.setPositionUnitList(new ArticlePositionUnitList(channel.news_id));
        assertTrue("player accepted " + channel.news_id, app.player.playAudioById(channel.news_id));
        // Lets the player's prepare and start callbacks run before the caller advances the clock.
        idle();
    }

    /** Binds BaseApplication.player to its LocalPlayerService, as Android would on bind(). */
    LocalPlayerService bindPlayerService() {
        // Robolectric does not bind services itself, so the service is created and its binder
        // taken from onBind by hand.
        ServiceController<LocalPlayerService> controller = Robolectric.buildService(LocalPlayerService.class).create();
        Intent intent = new Intent(app, LocalPlayerService.class);
        IBinder binder = controller.get().onBind(intent);
        // Registers that binder for this intent, so the bindService call inside app.player.bind()
        // connects to this exact service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, LocalPlayerService.class), binder);
        app.player.bind();
        // The connection callback arrives through the looper; isBound() is only true once it has
        // run.
        idle();
        assertTrue(app.player.isBound());
        // The instance is returned so tests can read its notification or call onDestroy on it.
        return controller.get();
    }

    /**
     * Keeps every broadcast the application context has sent so far with the given action, in send
     * order, so the last item is the newest.
     */
    List<Intent> broadcasts(String action) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) out.add(i);
        }
        return out;
    }

    /**
     * A real HTTP GET with a 10 s read timeout; the whole body is read before anything is
     * returned.
     */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // Only the first four bytes are returned, as ASCII, enough to compare with "RIFF"; a
            // body shorter than four bytes makes the String constructor throw.
            return new String(out.toByteArray(), 0, 4, StandardCharsets.US_ASCII);
        }
    }

    // ---- 26 ------------------------------------------------------------------------------------

    @Test
    public void backgroundServicePlaysAnArticleWithNotificationAndItsPauseButton() throws Exception {
        // Bound before playing, so this service is the one that posts the notification and handles
        // its pause button.
        LocalPlayerService service = bindPlayerService();
        playArticle(localArticle());
        // 1500 ms of playback produces progress broadcasts whose position is at least 1000.
        play(1500);

        assertTrue(app.player.isPlaying());
        assertEquals(ARTICLE, app.player.getCurMusicId());
        // progress reaches the screens as broadcasts
        List<Intent> progress = broadcasts("com.quaviza.media.voice.progress.broadcast");
        assertFalse(progress.isEmpty());
        // The newest progress broadcast carries the latest position.
        Intent last = progress.get(progress.size() - 1);
        assertEquals(ARTICLE, last.getStringExtra("id"));
        assertTrue(last.getIntExtra("position", 0) >= 1000);
        assertEquals(18100, last.getIntExtra("duration", 0));
        // At least one play-state broadcast must carry state 2 during playback.
        assertTrue(broadcasts("com.quaviza.media.voice.broadcast").stream()
                .anyMatch(i -> i.getIntExtra("PLAY_STATE_NAME", -1) == 2));

        // the service posts the player notification with the article
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one notification, built from RemoteViews in the app's own package.
        assertEquals(1, shown.size());
        assertNotNull(shown.get(0).contentView);
        assertEquals(app.getPackageName(), shown.get(0).contentView.getPackage());
        // The same Notification object must be the one the service went to the foreground with.
        assertEquals("the playing service is in the foreground with it", shown.get(0), shadowOf(service).getLastForegroundNotification());

        // its play-pause button (the broadcast its PendingIntent sends) pauses the service's player
        service.sendBroadcast(new Intent("com.velviria.media.voice.notification.pause").putExtra("FLAG", 1));
        idle();
        assertFalse(app.player.isPlaying());
        // After the pause the player reports state 3.
        assertEquals(3, app.player.getPlayState());
    }

    @Test
    public void voiceServiceTakesItsPlayerBroadcastsOnlyFromTheApp() {
        // Creating the service registers its receivers; each is found by its receiver class being
        // nested in MediaService.
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class).create();
        int mine = 0;
        for (ShadowApplication.Wrapper r : shadowOf(app).getRegisteredReceivers()) {
            if (r.broadcastReceiver.getClass().getEnclosingClass() != MediaService.class) continue;
            // Each of them must be registered with RECEIVER_NOT_EXPORTED; a failure names the
            // filter's first action.
            assertTrue(r.intentFilter.getAction(0), (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
            mine++;
        }
        // Exactly two such receivers are expected, not just some.
        assertEquals("the play-control and play-state receivers", 2, mine);
        service.destroy();
    }

    // ---- 27 ------------------------------------------------------------------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void deskLyricShowsTheCurrentLineWhenTheAppGoesToTheBackground() throws Exception {
        // The overlay permission must be granted, or the desk lyric window cannot open.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<HomeSettingActivity> settings = Robolectric.buildActivity(HomeSettingActivity.class).setup();
        idle();
        // The binding is attached to the first child of the content frame, the layout the activity
        // inflated, so its switch can be toggled.
        ActivityHomeSettingBinding binding = ActivityHomeSettingBinding.bind(
                ((android.view.ViewGroup) settings.get().findViewById(android.R.id.content)).getChildAt(0));
        // Turning the switch on must both store the setting and create the lyric manager and desk
        // lyric controller.
        binding.ivDeskLyric.toggle();
        assertTrue(SPUtil.get("setting_desk_lrc_enable", false));
        assertNotNull(app.lyricsMgr);
        assertNotNull(app.deskLyricController);

        playArticle(localArticle());
        // The clock is not advanced until the sentence list has loaded, so the lyric has lines to
        // show at 1500 ms.
        waitFor("the article's sentences", () -> app.lyricsMgr.getLyricsSearchStatus() == LyricsDefine.LyricsSearchStatus.SUCCESS);
        play(1500);
        assertTrue(app.player.isPlaying());

        // the user leaves the app: the floating window opens over the home screen
        settings.pause().stop();
        idle();
        assertTrue(app.deskLyricController.isShowing());
        View window = app.deskLyricController.getDeskLyricWindowView();
        assertEquals(View.VISIBLE, window.getVisibility());

        DeskLyricView lyric = window.findViewById(R.id.desk_lyric_content);
        // The overlay view is never laid out by the test, so it is given a 1000 x 200 frame and
        // drawn into a bitmap by hand.
        lyric.layout(0, 0, 1000, 200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888));
        lyric.draw(canvas);
        // In LEGACY graphics mode the shadow canvas records each drawText call, which lets the
        // drawn strings be searched.
        ShadowCanvas drawn = shadowOf(canvas);
        boolean shown = false;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            // Every drawn string is checked, since the view may draw more than one line.
            shown |= FIRST_LINE.equals(drawn.getDrawnTextEvent(i).text);
        }
        assertTrue("the window draws the line being read", shown);

        // back in the app, the window goes away
        settings.start().resume();
        idle();
        assertFalse(app.deskLyricController.isShowing());
    }

    // ---- 28 ------------------------------------------------------------------------------------

    @Test
    public void lockScreenPlayerOpensWhenTheScreenGoesOffWhilePlaying() throws Exception {
        // Lock-screen mode is switched on before the service is created.
        SPUtil.put("is_lock_screen", true);
        ServiceController<LockScreenService> lockService = Robolectric.buildService(LockScreenService.class).create();
        playArticle(localArticle());
        play(1000);

        // The screen-off broadcast arrives while the article plays and must start
        // LockScreenActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("lock screen started", next);
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, so the activity gets the same extras it would on a
        // device.
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, next).setup().get();
        idle();
        TextView title = lock.getWindow().getDecorView().findViewById(R.id.song_title_text);
        assertNotNull(title);
        // The title view shows the title that was given to the channel.
        assertEquals(TITLE, title.getText().toString());
        lockService.destroy();
    }

    @Test
    public void releasingADraggedLyricSeeksToTheChosenLine() throws Exception {
        playArticle(localArticle());
        play(1000);
        // The manager fills the view's time list with the article's line start times; more than
        // one entry means the second line is known.
        LyricView view = new LyricView(app);
        LyricManager lyrics = new LyricManager(app, view);
        waitFor("the article's lines", () -> view.time.size() > 1);
        lyrics.slidestart();
        // Dragging is stood for by setting the view's offset directly.
        view.temp = 1; // the drag moved one line down, to the line starting at 3980 ms
        lyrics.updateplayer();
        idle();
        // Releasing must seek to 3980 ms, give or take 200 ms.
        assertEquals(3980, app.player.position(), 200);
        lyrics.exit();
    }

    // ---- 29 ------------------------------------------------------------------------------------

    @Test
    public void remoteAudioPlaysThroughTheCachingProxyAndReplaysFromItsCache() throws Exception {
        String remote = BackendServer.baseUrl() + "/media/article/9002.mp3";
        // No '@' local part this time, so the player has only the remote URL to use.
        Channel channel = article("9002", "Talking About the Weather", remote);
        app.player.refreshMusicList(new ArrayList<>(Collections.singletonList(channel)));
        assertTrue(app.player.playAudioById("9002"));
        idle();

        String first = app.player.getCurPlayUri();
        // The player must use the loopback proxy address, not the back-end URL itself.
        assertTrue("played through the local proxy: " + first, first.startsWith("http://127.0.0.1:"));
        assertFalse(first.startsWith(BackendServer.baseUrl()));
        // the decoder reads the proxy URL: the stand-in's audio comes through
        assertEquals("RIFF", fetch(first));
        File cache = app.player.mediaProxy(false).getCacheFile(remote);
        // The proxy fills its cache file while serving; the test waits until the file exists on
        // disk.
        waitFor("the cache file " + cache, cache::exists);
        // the screens hear that the whole file is cached
        waitFor("the cached broadcast", () -> broadcasts("com.quaviza.media.voice.broadcast").stream()
                .anyMatch(i -> i.getIntExtra("PLAY_STATE_NAME", -1) == 200200 && remote.equals(i.getStringExtra("cacheUrl"))));

        // played again, the audio comes from the cache on disk
        app.player.stopAndRelease();
        app.player.refreshMusicList(new ArrayList<>(Collections.singletonList(channel)));
        assertTrue(app.player.playAudioById("9002"));
        idle();
        String second = app.player.getCurPlayUri();
        // The replay source must be the cache file itself, not any http URL.
        assertFalse("no network on replay: " + second, second.startsWith("http"));
        assertTrue(second, second.endsWith(cache.getName()));
    }

    @Test
    public void voiceProxyTellsTheScreensWhenATrackIsFullyCached() throws Exception {
        File dir = new File(app.getCacheDir(), "voice");
        dir.mkdirs();
        // Gives the cache folder 10000 total, free and available blocks, so StatFs queries on it
        // see free space.
        ShadowStatFs.registerStats(dir, 10000, 10000, 10000);
        // A proxy of its own for one id, with the cache folder path made above.
        HttpGetProxy proxy = new HttpGetProxy(new LocalPlayer(app), dir.getPath(), 2 * 1024 * 1024, 10 * 1000);
        proxy.prepare("9002", BackendServer.baseUrl() + "/media/article/9002.mp3");
        // getLocalURL gives the loopback address for the prepared id; fetching it returns the
        // file.
        assertEquals("RIFF", fetch(proxy.getLocalURL("9002")));
        // The notice must name the id as cacheId and the file named after the id in the cache
        // folder as cachePath.
        waitFor("the cached broadcast", () -> broadcasts("com.quaviza.media.voice.broadcast").stream()
                .anyMatch(i -> i.getIntExtra("PLAY_STATE_NAME", -1) == 200200 && "9002".equals(i.getStringExtra("cacheId"))
                        && new File(dir, "9002").getPath().equals(i.getStringExtra("cachePath"))));
        proxy.exit_interrupt();
    }

    // ---- 30 ------------------------------------------------------------------------------------

    /** What a reader's download button does (T34Activity.downArticle), until the download is done. */
    static ProgramDetailItem download(String id, String title) {
        Channel channel = article(id, title, BackendServer.baseUrl() + "/media/article/" + id + ".mp3");
        // The channel becomes a download item; its file is saved under the manager's save folder
        // as <id>.mp3.
        ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
        // The item is marked with status 1 before the download starts and is stored in the
        // database.
        item.setAppStatus(1);
        DownLoadManager.getInstance().startDownload(item);
        DownloadDbAdapter.getInstance().saveDownloadItems(item);

        // Done means the item's database row has reached status 4; the returned item still holds
        // the saved path.
        waitFor("the download to finish", () -> {
            ProgramDetailItem saved = DownloadDbAdapter.getInstance().getDownloadInfo(id);
            return saved != null && saved.getAppStatus() == 4;
        });
        return item;
    }

    @Test
    public void downloadLandsInItsFolderAndShowsAsDone() {
        ProgramDetailItem item = download(ARTICLE, TITLE);
        File file = new File(item.getSavedFilePath());
        assertTrue(file.exists());
        assertTrue(file.length() > 44);
        // The database's file path for the article must be the file just written.
        assertEquals(file, new File(DownloadDbAdapter.getInstance().getMp3FilePath(ARTICLE)));
        // The manager also announces progress by broadcast.
        assertFalse(broadcasts(DownLoadManager.ACTION_BROADCAST).isEmpty());
    }

    @Test
    public void mineDownloadsListTheDownloadedArticleAndOpenIt() {
        // A user id is set before the mine tab is built; its download row then starts
        // MineDownloadActivity.
        app.userID = "1001";
        MainActivity main = MemberJobsBase.mineTab();
        main.findViewById(R.id.download).performClick();
        ActivityController<MineDownloadActivity> screen = Robolectric.buildActivity(MineDownloadActivity.class, MemberJobsBase.started(main)).setup();
        idle();
        View root = screen.get().getWindow().getDecorView();
        // With nothing downloaded yet the empty-list image shows.
        assertEquals("none yet", View.VISIBLE, root.findViewById(R.id.iv_no_download).getVisibility());

        download("9002", "Talking About the Weather");
        // Pausing and resuming makes the screen read the downloads again after the one just added.
        screen.pause().resume();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.iv_no_download).getVisibility());
        assertTrue(MemberJobsBase.shows(root, "Talking About the Weather"));
        ListView list = root.findViewById(R.id.offline_list);
        // Clicking the first row must open the article screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(T34Activity.class.getName(), MemberJobsBase.startedClass(screen.get()));
    }

    // ---- 31 ------------------------------------------------------------------------------------

    @Test
    public void sleepTimerClosesTheAppWhenTheCurrentArticleEnds() throws Exception {
        ActivityController<TransceiverHomeActivity> screen = Robolectric.buildActivity(TransceiverHomeActivity.class).setup();
        playArticle(localArticle());

        // The dialog is created on the radio home screen, with 3 as its second argument.
        TimingCloseDialog dialog = new TimingCloseDialog(screen.get(), 3);
        dialog.show();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Choosing to close at the end of the current article must not close anything yet.
        shown.findViewById(R.id.radio_current).performClick();
        idle();
        assertFalse(screen.get().isFinishing());

        // 19000 ms is longer than the 18100 ms every source lasts, so the article ends within this
        // span.
        play(19000);
        idle();
        assertTrue("the app closed", screen.get().isFinishing());
        // The player must be stopped as well as the screen finishing.
        assertFalse(app.player.isPlaying());
    }

    // ---- 32 ------------------------------------------------------------------------------------

    @Test
    public void radioStationFromTheListPlaysItsStream() {
        TransceiverHomeActivity home = Robolectric.buildActivity(TransceiverHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.transceiver_listView);
        // The list loads over the network; more than one row means there is a station past the
        // header.
        waitFor("the station list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);

        // row 0 is the header; row 2 is the second station
        list.performItemClick(list.getChildAt(0), 2, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RadioPlayActivity.class.getName(), next.getComponent().getClassName());

        RadioPlayActivity radio = Robolectric.buildActivity(RadioPlayActivity.class, next).setup().get();
        idle();
        assertEquals("Easy English Radio", ((TextView) radio.findViewById(R.id.tv_title)).getText().toString());
        String stream = BackendServer.baseUrl() + "/media/radio/7002.mp3";
        // A radio stream is queued with its URL as its id; the failure message shows the id and
        // the URI actually used.
        assertTrue(app.player.getCurMusicId() + " / " + app.player.getCurPlayUri(),
                stream.equals(app.player.getCurMusicId()));
        play(1000);
        assertTrue(app.player.isPlaying());
    }

    // ---- 33 ------------------------------------------------------------------------------------

    @Test
    public void theAlarmSourceRowsOpenTheirPickers() {
        SelectAlarmTypeActivity type = Robolectric.buildActivity(SelectAlarmTypeActivity.class).setup().get();
        View root = type.getWindow().getDecorView();
        // Each source row is found by its label text and must start its own picker.
        VocabularyJobsTest.clickText(root, "电台");
        assertEquals(SelectAudioActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        VocabularyJobsTest.clickText(root, "节目");
        assertEquals(SelectMusicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmFiresAndPlaysTheChosenStation() throws Exception {
        // a collected station (the radio list's collect button) chosen as the alarm's audio
        TransceiverEntity station = new TransceiverEntity();
        station.id = "7003";
        station.title = "Morning Music 101.1";
        station.url = BackendServer.baseUrl() + "/media/radio/7003.mp3";
        // The station is saved in the database named after the current user id, which is where the
        // radio picker reads collected stations.
        DbUtils.create(app, "TRANSCEIVER_" + JVolleyUtils.getInstance().userId).saveOrUpdate(station);

        // the alarm screen: its time from the picker, then its audio: the radio picker (电台), the station
        SetAlarmActivity set = Robolectric.buildActivity(SetAlarmActivity.class).setup().get();
        // The time picker opens with the alarm screen; 7:30 is set and confirmed.
        TimePickerDialog picker = (TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        set.findViewById(R.id.rl_music).performClick();
        Intent toType = shadowOf(set).getNextStartedActivity();
        SelectAlarmTypeActivity type = Robolectric.buildActivity(SelectAlarmTypeActivity.class, toType).setup().get();
        // Opens the radio picker directly, as that row's click would.
        type.selectAudio(null);
        Intent toAudio = shadowOf(type).getNextStartedActivity();
        SelectAudioActivity audio = Robolectric.buildActivity(SelectAudioActivity.class, toAudio).setup().get();
        ListView stations = audio.findViewById(R.id.listView);
        waitFor("the collected station", () -> stations.getCount() == 1);
        stations.performItemClick(null, 0, 0);
        // Robolectric does not return results on its own, so each picker's result intent is
        // delivered by hand, the innermost first.
        shadowOf(type).receiveResult(toAudio, Activity.RESULT_OK, shadowOf(audio).getResultIntent());
        type.onBackPressed();
        shadowOf(set).receiveResult(toType, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        // Leaving the alarm screen saves the alarm and schedules it.
        set.onBackPressed();

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(am).getNextScheduledAlarm();
        assertNotNull("the alarm is set", scheduled);
        // The trigger time must match what Alarms computes for 7:30 with no repeat days.
        assertEquals(Alarms.calculateAlarm(7, 30, null).getTimeInMillis(), scheduled.getTriggerAtMs());

        // it rings: the receiver starts the alarm service, which opens the station and plays it
        scheduled.operation.send();
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        // Other services may have been started first; they are skipped until AlarmService's intent
        // turns up.
        while (service != null && !AlarmService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull("AlarmService started", service);
        // The service is run with its own intent, flags 0 and start id 1.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        waitFor("the radio screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RadioPlayActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(RadioPlayActivity.class, next).setup();
        play(1000);
        // Playback must be the chosen station, whose id is its URL.
        assertEquals(station.url, app.player.getCurMusicId());
        assertTrue(app.player.isPlaying());
    }

    @Test
    public void repairingWithNoDownloadedArticlesClosesItsProgress() {
        MineDownloadActivity screen = Robolectric.buildActivity(MineDownloadActivity.class).setup().get();
        screen.findViewById(R.id.downloadJson).performClick();
        // Confirming the dialog starts the repair, which shows a ProgressDialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // With no downloaded articles the progress must still close.
        waitFor("the progress to close", () -> !progress.isShowing());
    }

    @Test
    public void aClosedDictationHomeStopsListeningForNewRecords() {
        // Screens that earlier tests left open keep their own subscribers, so this screen gets a fresh bus.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(RxStation.class, "buses")).remove("text_read_articlepaperwriteindex");
        // The channel goes in as a Parcelable extra with an empty download string.
        Intent intent = new Intent(app, DictationHomeActivity.class).putExtra("channel", (android.os.Parcelable) article(ARTICLE, TITLE, ""));
        ActivityController<DictationHomeActivity> home = Robolectric.buildActivity(DictationHomeActivity.class, intent).setup();
        idle();
        RxStation.Bus<String> records = RxStation.bus("text_read_articlepaperwriteindex");
        assertTrue("the record lists wait for a finished paper", records.hasObservers());
        home.pause().stop().destroy();
        // Destroying the screen must leave the bus with no observers.
        assertFalse(records.hasObservers());
    }

    @Test
    public void aClosedAlarmScreenIsNotToldOfItsArticleDownload() {
        // The download path is one the back end has no file for, so this download fails.
        ProgramDetailItem item = ProgramDetailItem.rhcTransform(article("9009", "Gone", BackendServer.baseUrl() + "/keke/json/none/9009.mp3"));
        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
        item.setAppStatus(ProgramDetailItem.DOWNLOADING);
        DownloadDbAdapter.getInstance().saveDownloadItems(item);
        Alarm alarm = new Alarm();
        alarm.type = 1;
        // A type 1 alarm tied to the article, so its screen follows that article's download.
        alarm.catId = item.id;
        Alarms.addAlarm(app, alarm);

        // the alarm's screen shows the download running, and the user leaves it; then the download fails
        Robolectric.buildActivity(SetAlarmActivity.class, new Intent(app, SetAlarmActivity.class).putExtra("alarm_id", alarm.id))
                .setup().pause().stop().destroy();
        DownLoadManager.getInstance().startDownload(item);
        // A hundred looper rounds in all, time for the failing download to report back.
        for (int i = 0; i < 10; i++) idle();
        // The download-failure toast must not appear, since the screen that would show it is gone.
        assertFalse(ShadowToast.showedToast("文章下载失败，请重新选择铃声"));
    }

    @Test
    public void aClosedVideoPageLetsTheAppPlayerGo() {
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("url", BackendServer.baseUrl() + "/media/video/5001.mp4");
        ActivityController<PlayVideoActivity> page = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        idle();
        PlayerView view = page.get().findViewById(R.id.player_view);
        // While the page is open its player view holds a player.
        assertNotNull(view.getPlayer());
        page.pause().stop().destroy();
        // After the page is destroyed the view must hold no player.
        assertNull("the app's player keeps no part of the closed page", view.getPlayer());
    }

    @Test
    public void aDestroyedPlayerServiceLetsItsNotifierGo() {
        LocalPlayerService service = bindPlayerService();
        ANotifier notifier = service.getNotifier();
        // While the service lives its notifier is registered on the default EventBus; onDestroy
        // must unregister it.
        assertTrue(EventBus.getDefault().isRegistered(notifier));
        service.onDestroy();
        assertFalse(EventBus.getDefault().isRegistered(notifier));
    }

    @Test
    public void anIncomingCallPausesTheArticleUntilTheCallIsOver() throws Exception {
        // Granted so the service can follow the call state.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LocalPlayerService service = bindPlayerService();
        playArticle(localArticle());
        play(1000);
        assertTrue(app.player.isPlaying());

        android.telephony.TelephonyManager phone = (android.telephony.TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        // Call states are set on the service's own TelephonyManager, whose listeners the service
        // registered.
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse("paused while it rings", app.player.isPlaying());
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        idle();
        assertFalse("still paused while the call is taken", app.player.isPlaying());
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        idle();
        // Only returning to idle resumes playback; ringing and an answered call both keep it
        // paused.
        assertTrue("plays on once the call is over", app.player.isPlaying());
        service.onDestroy();
    }

    @Test
    public void aClosedSpeakingExamPageLetsItsRecordPlayerGo() {
        com.quaviza.activity.articles.exam.entity.SyncTestEntity question = new com.quaviza.activity.articles.exam.entity.SyncTestEntity();
        question.type = 10;
        question.question = "We see the sea.";
        // SyncTestPages hosts the fragment; commitNow attaches it at once, so it can be marked
        // visible and checked.
        ActivityController<ArticleJobsTest.SyncTestPages> screen = Robolectric.buildActivity(ArticleJobsTest.SyncTestPages.class).setup();
        com.quaviza.activity.articles.exam.fragment.KouyuFragment page = com.quaviza.activity.articles.exam.fragment.KouyuFragment.getInstance(question);
        screen.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        idle();
        // recordPlayer is private, so it is read by reflection.
        com.quaroria.kmedia.IPlayer player = org.robolectric.util.ReflectionHelpers.getField(page, "recordPlayer");
        assertNotNull(player.internalPlayer());

        screen.pause().stop().destroy();
        // Destroying the host screen must release the decoder, leaving internalPlayer() null.
        assertNull("the page's decoder is released", player.internalPlayer());
    }
}
