package com.quaviza;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.media.desklyric.DeskLyricController;
import com.media.desklyric.LyricsMgr;
import com.media.voice.ServiceManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quaviza.activity.LoginActivity;
import com.quaviza.manager.InitDataManager;
import com.quaviza.manager.UMengConfig;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.media.PlayerAssistDialog;
import com.quaviza.observa.AppObserver;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.receiver.HeadsetPlugReceiver;
import com.quaviza.utils.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.velviria.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application: holds the signed-in user and the VIP state that the screens read, the shared player
 * binding, and the set-up of the libraries. Libraries that collect data start only after the user accepts
 * the privacy terms ({@link #delayInit()}, called by the consent dialog, or here when it was accepted before).
 */
public class BaseApplication extends Application {
    private static final String KEY_SHOWED_PRIVACY = "isShowPrivacyInfo";
    private static BaseApplication instance;

    /** Set while a screen hands a long-pressed word back instead of opening it. */
    public static boolean isReturn;
    /** Emoji cells on one page of the face keyboard (a delete cell comes after them). */
    public static int facesPerPage = 20;
    /** Whether other apps' audio may keep playing beside the app's player. */
    public static boolean otherPlayAllowed = true;
    /** Whether the subtitles follow the playing sentence. */
    public static boolean autoScroll = true;
    /** Height of the home page's title bar and tab strip, measured by the home screen. */
    public static int headerHeight;
    /** Status bar height in pixels, measured by the first screen that needs it. */
    public static int StatusBarHeightAnd;

    // the signed-in user ("" when signed out)
    public String userID = "";
    public String userName = "";
    public String userIcon = "";
    /** Icons of the user levels 1 to 9. */
    public final int[] levelIcon = {R.drawable.user_level1, R.drawable.user_level2, R.drawable.user_level3,
            R.drawable.user_level4, R.drawable.user_level5, R.drawable.user_level6, R.drawable.user_level7,
            R.drawable.user_level8, R.drawable.user_level9};

    // VIP state, from customer_isvip: 1 = member; times in seconds, negative when the membership ended
    public int isVip;
    public int is_platinum;
    public int is_changxue;
    public long end_time;
    public long expire_time;
    public long changxue_end_time;
    public long platinum_end_time;
    /** 0 when the AI follow-up features are on for this user. */
    public int aiCheck;
    /** Slide direction of the reader's page transitions: 1 enters from the left, 2 from the right. */
    public int orientation;

    /** Volume keys step through the sentences, in front or (when set) also in the background. */
    public boolean isVolumeCtrlSentences;
    public boolean isVolumeCtrlSentencesInBackground;

    /** The article player shared by every screen. */
    public LocalPlayerBinding player;
    /** Player of short sounds (right / wrong answers, words) beside the article player. */
    public PlayerAssistDialog playerAssistDialog;
    /** Client of the older voice service (MediaService) that the legacy article screens play through. */
    public ServiceManager serviceManager;
    /** Lyrics of the playing article, which the player keeps up to date and the desk lyric shows. */
    public LyricsMgr lyricsMgr;
    public DeskLyricController deskLyricController;
    public HeadsetPlugReceiver headsetPlugReceiver;
    public DisplayImageOptions imageOptions;

    private boolean delayInitDone;
    private final Map<String, Integer> faceMap = new LinkedHashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtil.initSPUtil(true);
        // PermissionManager asks through Dexter's static API, which needs the application context first
        Dexter.initialize(this);
        userID = SPUtil.get("set_user_id", "");
        userName = SPUtil.get("set_user_name", "");
        userIcon = SPUtil.get("set_user_middle", "");
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(imageOptions).build());
        // registered for ACTION_AUDIO_BECOMING_NOISY while "pause when the headset is pulled" is on
        headsetPlugReceiver = new HeadsetPlugReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    onStateChanged(false);
                } else {
                    super.onReceive(context, intent);
                }
            }

            @Override
            public void onStateChanged(boolean plugged) {
                if (!plugged && player.isPlaying()) {
                    player.pause();
                }
            }
        };
        if (SPUtil.get("SETTING_LINE_PAUSE", true)) {
            registerReceiver(headsetPlugReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
        player = new LocalPlayerBinding(this).bind();
        lyricsMgr = new LyricsMgr(this);
        registerActivityLifecycleCallbacks(new AppObserver());
        playerAssistDialog = new PlayerAssistDialog(this);
        serviceManager = new ServiceManager(this);
        // the common config, VIP state and catalogues that screens read, whichever screen opens first
        InitDataManager.getInstance().init();
        if (!SPUtil.get(KEY_SHOWED_PRIVACY, true)) {
            delayInit();
        }
    }

    /**
     * Starts the libraries that may only run after the user accepted the privacy terms. Runs once.
     */
    public void delayInit() {
        if (delayInitDone) {
            return;
        }
        delayInitDone = true;
        UMengConfig.init();
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        OralManager.getInstance().initKEngine(this);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(userID) && !"0".equals(userID);
    }

    /**
     * @return whether a user is signed in; when not, opens the sign-in screen.
     */
    public boolean isLoginAndGoLogin() {
        if (isLogin()) {
            return true;
        }
        LoginActivity.launchLogin(this);
        return false;
    }

    /** The distribution channel named in the manifest's UMENG_CHANNEL meta-data, or "". */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The emoji faces of the comment keyboard: face code to the string resource that names its image. */
    public Map<String, Integer> getFaceMap() {
        return faceMap;
    }

    public static int getThemeColor(int colorRes) {
        return ContextCompat.getColor(instance, colorRes);
    }

    public static Drawable getThemeDrawable(int drawableRes) {
        return ContextCompat.getDrawable(instance, drawableRes);
    }

    public static ColorStateList getThemeColorStateList(int colorRes) {
        return ContextCompat.getColorStateList(instance, colorRes);
    }
}
