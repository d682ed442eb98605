/*
 * Holds the older endpoint URL templates and a set of plain method-name strings, all as static
 * constants with no state of their own apart from the initialisation of the fields built on
 * ServerUrl.DEFAULT_URL. Templates carrying %s or %d are meant for String.format, so callers must
 * pass arguments in the same order and of matching kinds: a %d needs an integer argument or
 * formatting throws IllegalFormatConversionException. String.format does no URL encoding, so
 * values containing spaces or ampersands must be encoded first. Fields built with + are fixed
 * once, when the class is first initialised.
 */
package com.quaviza.constant;

/**
 * 服务器接口
 */
@Deprecated
public class OldUrl {
    /**
     * DEFAULT_URL is not a compile-time constant, so its value is read once when this class
     * initialises; a later change to ServerUrl.DEFAULT_URL does not reach these four navigation
     * fields or the other DEFAULT_URL-based fields below.
     */
    public static final String NAVIGATION = ServerUrl.DEFAULT_URL + "/keke/json/other/index_nav.json";
    public static final String NAVIGATION_READ = ServerUrl.DEFAULT_URL + "/keke/json/other/read_nav.json";
    public static final String NAVIGATION_TING = ServerUrl.DEFAULT_URL + "/keke/json/other/ting_nav.json";
    public static final String NAVIGATION_KOUYU = ServerUrl.DEFAULT_URL + "/keke/json/other/kouyu_nav.json";
    /**
     * The timestamp is taken at class initialisation, so every request in one process gets the
     * same query value, and it only changes when the process restarts.
     */
    public static final String APPSHARE = ServerUrl.DEFAULT_URL + "/keke/json/other/appshare_android.json?" + System.currentTimeMillis();
    public static final String QQ_GROUP = ServerUrl.DEFAULT_URL + "/keke/json/other/qq.json";
    public static final String AD_CONTENT_KEYWORDS = "http://user.example/ting/word/catid.json";//广告内容关键词
    public static final String AD_CONTENT_KEYWORDS_PLAY = "http://content.example/dict/1/mp3.php?w=%s";
    /**
     * Ends in "id=" with no placeholder, so the id is appended by concatenation rather than
     * String.format.
     */
    public static final String APP_HITS = "http://content.example/keke/apphits.php?id=";
    public static final String ARTICLE_CONTENT = "http://content.example/keke/content/%s/%s.json";
    public static final String BANNER = "http://content.example/keke/new/banner.json";
    //修改密码请求参数：userid，旧密码（old），新密码（new），rod
    public static final String CHANGE_PSW = "http://user.example/ting/user/psw.json?userid=%s&old=%s&new=%s&rod=%s";
    //修改username请求参数：userid，username
    public static final String CHANGE_USERNAME = "http://user.example/ting/user/psw.json?userid=%s&username=%s";
    /**
     * Needs an int argument, for example String.format(CHANNEL_HEADLINE, 3), while CHANNEL_OTHER
     * takes two string arguments.
     */
    public static final String CHANNEL_HEADLINE = "http://content.example/keke/channel/index_%d.json";//头条
    public static final String CHANNEL_OTHER = "http://content.example/keke/channel/channel_%s_%s.json";//其它
    public static final String CHANNEL_KEKE = "http://content.example/keke/new/channel_keke.json";
    //纠错
    public static final String CONTENT_CORRECT = "http://content.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d";
    public static final String CREATEUSER = "http://user.example/uc/createuser.json?type=3&token=%s";
    public static final String DICT = "http://content.example/dict/1/dict.php?w=%s";
    public static final String DICT_HC = "http://content.example/dict/1/dicthc.php?w=%s";
    //用户邮箱绑定接口
    public static final String EMAIL_BIND = "http://user.example/uc/emailbind.json";
    public static final String HISTORY_ADD = "http://user.example/ting/xihuan/historyadd.json";
    public static final String HISTORY_DEL = "http://user.example/ting/xihuan/historydel.json";
    public static final String HISTORY_SHOW = "http://user.example/ting/xihuan/historyshow.json?userid=%s";
    /**
     * Like LMGUANZHUDEL, ends in "catid=", and the category id is appended directly.
     */
    public static final String LMGUANZHUADD = "http://content.example/keke/1/lmguanzhu.php?action=add&catid=";
    public static final String LMGUANZHUDEL = "http://content.example/keke/1/lmguanzhu.php?action=del&catid=";
    /**
     * The ran value is a %d, so it must be an int or long, not a string.
     */
    public static final String LM_SHOW = "http://content.example/comment/lmshow.php?catid=%s&ran=%d";
    public static final String LM_SUBMIT = "http://content.example/comment/lmsubmit.php";
    public static final String LOGIN = "http://user.example/ting/user/login2015.json?username=%s&password=%s";
    public static final String MENU = "http://content.example/keke/menu/menu_%s.json";
    public static final String MENUHOT = "http://content.example/keke/new/menuhot.json";
    public static final String MENUSHOW = "http://user.example/ting/xihuan/menushow.json?userid=%s";
    public static final String MENUTAG_DESC = "http://content.example/keke/new/menutagnew/intro.json";
    //美文收藏添加收藏，删除收藏
    public static final String MENUADD = "http://user.example/ting/xihuan/menuadd.json";
    public static final String MENUDEL = "http://user.example/ting/xihuan/menudel.json";
    //美文标签统计接口
    public static final String MENUTAG_STATISTICS = "http://user.example/uc/menutag.json?userid=%s&tag=%s";
    /**
     * Same string as BANNER.
     */
    public static final String MENU_BANNER = "http://content.example/keke/new/banner.json";
    public static final String MENU_HOT = "http://content.example/keke/new/menuhot2015.json";
    public static final String MUNUTAG_COLLECT = "http://content.example/keke/new/menutag/%d.json";
    public static final String NEW_WORD = "http://content.example/keke/new/newword.json";
    public static final String OLD_TOPIC_VOICE_PREFIX = "http://audio.example/dipan/";
    public static final String OPENBIND = "http://user.example/uc/openbind.json?openid=%s&accesstoken=%s&nickname=%s&head=%s&opentype=%s&uid=%s";
    public static final String OPENUSER = "http://user.example/uc/openuser.json?openid=%s&accesstoken=%s&nickname=%s&head=%s&opentype=%s";
    /**
     * The first argument fills %s and the second must be an integer for %d; PROGRAM_NEW_LIST
     * follows the same order.
     */
    public static final String PROGRAM_LIST = "http://content.example/keke/list/list_%s_%d.json";
    public static final String PROGRAM_NEW_LIST = "http://content.example/keke/listnew/list_%s_%d.json";
    public static final String QUESTION = "http://content.example/keke/new/question_android.json";
    public static final String RADIO_CHINA = "http://content.example/keke/radio/china.json";
    public static final String RADIO_HOT = "http://content.example/keke/radio/hot.json";
    public static final String RADIO_NEWS = "http://content.example/keke/radio/news.json";
    public static final String RADIO_OTHER = "http://content.example/keke/radio/other.json";
    public static final String RADIO_SONG = "http://content.example/keke/radio/song.json";
    public static final String RADIO_SPORTS = "http://content.example/keke/radio/sports.json";
    public static final String REGISTER = "http://user.example/uc/register.json?username=%s&password=%s&email=%s";
    /**
     * Takes two strings and then five integers, in the order wrong, right, time, rate, score.
     */
    public static final String SUDOKU_SAVE = "http://user.example/ting/record_save.json?userid=%s&newsid=%s&wrong=%d&right=%d&time=%d&rate=%d&score=%d";
    public static final String TING_SC = "http://user.example/ting/sc/%s.json";
    public static final String TING_SC_ADD = "http://user.example/ting/sc/add.json";
    public static final String TING_SC_DELETE = "http://user.example/ting/sc/delete.json";
    /**
     * Same path shape as TING_SC, with an integer page argument added.
     */
    public static final String TING_SC_PAGE = "http://user.example/ting/sc/%s.json?page=%d";
    public static final String TRANSLATE = "http://openapi.baidu.com/public/2.0/bmt/translate?client_id=YOUR_BAIDU_CLIENT_ID&q=%s&from=%s&to=%s";
    public static final String UPDATE = "http://content.example/keke/new/update_android.json";
    public static final String UPLOADFACE = "http://user.example/ting/user/uploadface.json";
    public static final String WORD_DOWN = "http://content.example/keke/new/worddown.json";
    public static final String WORD_PLAY_URL = "http://word.example/";
    public static final String WORD_STATISTICS = "http://user.example/uc/wordtypetongji.json?userid=%s&type=%s&terminal=2";
    public static final String WZADD = "http://user.example/ting/xihuan/wzadd.json";
    public static final String WZDEL = "http://user.example/ting/xihuan/wzdel.json";
    public static final String WZSHOW = "http://user.example/ting/xihuan/wzshow.json?userid=%s";
    /**
     * From here to HODGEPODGE_METHOD_FANS the values are bare method names, not URLs, and nothing
     * in this class joins them to a host.
     */
    public static final String HODGEPODGE_METHOD_NEWS_LIST = "notification_searchmsg";
    public static final String HODGEPODGE_METHOD_NEWS_DELETE = "msg_deletemsgs";
    public static final String HODGEPODGE_METHOD_NEWS_OVERLOOK = "msg_overlookmsg";
    public static final String HODGEPODGE_METHOD_NEWS_CENTER = "customer_messageceneter";
    public static final String HODGEPODGE_METHOD_SESSION_LIST = "msg_searchmsg";
    public static final String HODGEPODGE_METHOD_SESSION_ADD = "msg_add";
    public static final String HODGEPODGE_METHOD_CANCEL_FANS = "friend_cancelfriend";
    public static final String HODGEPODGE_METHOD_ACEEPT_FANS = "friend_agreerequest";
    public static final String HODGEPODGE_METHOD_ATTENTION = "friend_attentionlist";
    public static final String HODGEPODGE_METHOD_FANS = "friend_fanslist";
    public static final String delopen_bind = "http://user.example/uc/delopenbind.json?openid=&opentype=%s&uid=%s&random=%s";
    public static final String main_video = "http://video.example";
    public static final String mpdown_http_prefix = "http://download.example/";
    public static final String mp3_kkdict = "http://dictaudio.example/";
    public static final String mp_http_prefix = "http://video.example/";
    public static final String KEKE_SEARCH = "http://content.example/keke/1/kekesearch.php?keyword=%1&type=2";
    public static final String APPHITS_ARTICLE = "http://content.example/keke/apphits.php?id=%s";


    /**
     * Drops the last four characters of the id. For example, "123456" gives i = 2 and returns
     * "12", "12345" returns "1", and any string of four characters or fewer returns "0". A null
     * argument throws NullPointerException.
     */
    public static String cutID(String mysid) {
        int i = mysid.toCharArray().length - 4;
        if (i >= 1) {
            return mysid.substring(0, i);
        }
        return "0";
    }
}
