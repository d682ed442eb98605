/*
 * Resolves the API host once from the "HTTP_URL" preference, falling back to a built-in host when
 * that value is empty, and derives endpoint constants from it. Static initialisers run in source
 * order, so the static block sets DEFAULT_URL before the fields below it concatenate it. The
 * environment suffixes combine with that host, and the *_CURRENT constants fix which environment
 * the app talks to. Some constants are absolute URLs that ignore DEFAULT_URL.
 */
package com.quaviza.constant;

import android.text.TextUtils;

import com.quaviza.utils.SPUtil;

public class ServerUrl {
    public static final String APP_DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velviria";
    public static final String ENVIRONMENT_NORMAL = "/keke/mobile/index.php";
    public static final String ENVIRONMENT_DEVELOP = "/exploitation/mobile/index.php";
    private static final String ENVIRONMENT_TEST = "/keketest/mobile/index.php";
    public final static String AGREEMENT_CMCC = "https://wap.cmpassport.com/resources/html/contract.html";
    public final static String AGREEMENT_UNICOM = "https://ms.zzx9.cn/html/oauth/protocol2.html";
    public final static String AGREEMENT_TELECOM = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
    public final static String LOGIN_AGREEMENT_URL = "https://mobile.example/about/agreement.html";
    public final static String LOGIN_PRIVACY_URL = "https://mobile.example/about/secret.html";
    public final static String AUTOPAY_KEKE_URL = "https://mobile.example/about/autopay_keke.html";
    public final static String MEMBER_SERVICE_AGREEMENT_URL = "https://mobile.example/about/vipagreement.html";
    /**
     * Not final, but every field that concatenates it copies its value during class
     * initialisation, so reassigning it later leaves those fields unchanged.
     */
    public static String DEFAULT_URL;

    static {
        String host = SPUtil.get("HTTP_URL", "");
        if (TextUtils.isEmpty(host)) {
            DEFAULT_URL = "https://api.example";
        } else {
            DEFAULT_URL = host;
        }
    }

    /**
     * These must stay below the static block. Placed above it, they would read DEFAULT_URL while
     * it is still null and produce strings starting with "null".
     */
    private static final String WORD_URL_NORMAL = DEFAULT_URL + ENVIRONMENT_NORMAL;
    private static final String WORD_URL_DEVELOP = DEFAULT_URL + ENVIRONMENT_DEVELOP;
    private static final String WORD_URL_TEST = DEFAULT_URL + ENVIRONMENT_TEST;
    private static final String WORD_PLAY_NORMAL = DEFAULT_URL + "/keke/mobile/wordmp3.php?params=%s&terminal=3&version=1.0";
    private static final String WORD_PLAY_DEVELOP = DEFAULT_URL + "/exploitation/mobile/wordmp3.php?params=%s&terminal=3&version=1.0";
    /**
     * Both current values point at the normal environment. Switching environment means pointing
     * them at the DEVELOP or TEST constants instead.
     */
    public static final String WORD_URL_CURRENT = WORD_URL_NORMAL;
    public static final String WORD_PLAY_URL_CURRENT = WORD_PLAY_NORMAL;
    /** Word audio host pushed by the server (MyReceiver); the last pushed value is kept in SharedPreferences. */
    public static String WORD_PLAY_URL = SPUtil.get("WORD_PLAY_URL", OldUrl.WORD_PLAY_URL);
    public static final String ENVIRONMENT_CURRENT = DEFAULT_URL + ENVIRONMENT_NORMAL;
    public static final String NAVIGATION_READ = DEFAULT_URL + "/keke/json/other/read_nav.json";
    public static final String NAVIGATION_KOUYU = DEFAULT_URL + "/keke/json/other/kouyu_nav.json";

    /**
     * Timestamp fixed at class initialisation, as in the debug variant on the next line.
     */
    public static final String APPSHARE = DEFAULT_URL + "/keke/json/other/appshare_android.json?" + System.currentTimeMillis();
    public static final String APPSHAREDEBUG = DEFAULT_URL + "/exploitation/json/other/appshare_android.json?" + System.currentTimeMillis();
    public static final String ARTICLE_CONTENT = "http://content.example/keke/content/%s/%s.json";
    public static final String CONTENT_CORRECT = "http://content.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d";
    /**
     * Uses an absolute host, so an HTTP_URL override does not affect it.
     */
    public static final String HOT_SEARCH = "https://api.example/keke/json/keke/hotsearch.json";
    public static final String MENUTAG_STATISTICS = "http://user.example/uc/menutag.json?userid=%s&tag=%s";
    public static final String MUNUTAG_COLLECT = "http://content.example/keke/new/menutag/%d.json";
    public static final String NEW_WORD = "http://content.example/keke/new/newword.json";
    public static final String AD_SHOW = DEFAULT_URL + "/keke/json/other/adshow_android5.0.json";
    public static final String VIDEO_HOT_KEYWORDS_DEBUG = DEFAULT_URL + "/exploitation/json/keke/listen_search_config.json";
    public static final String VIDEO_HOT_KEYWORDS_RELEASE = DEFAULT_URL + "/keke/json/keke/listen_search_config.json";
    public static final String OLD_TOPIC_VOICE_PREFIX = "http://audio.example/dipan/";
    public static final String QUESTION = "http://content.example/keke/new/question_android.json";
    public static final String QQ_GROUP = DEFAULT_URL + "/keke/json/other/qq.json";
    public static final String STUDY_TASK = DEFAULT_URL + "/keke/json/other/studytask.json";

    /**
     * Same rule as OldUrl.cutID: "123456" becomes "12", and inputs of four characters or fewer
     * give "0".
     */
    public static String cutID(String mysid) {
        int i = mysid.toCharArray().length - 4;
        if (i >= 1) {
            return mysid.substring(0, i);
        }
        return "0";
    }
}
