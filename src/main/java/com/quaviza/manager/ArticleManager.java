/*
 * Static helpers for articles and their audio: opening an article's screen from a Channel,
 * recording it as read, keeping per-article play positions, loading article JSON from a local file
 * cache or the network, and refilling the player's queue from a category list. The enterAD
 * overloads choose a destination from channel fields such as playcost, catid and skip_type. Plain
 * articles go through enteringAD and getIntentEnterAD, which also write reading history.
 * getArticleEntity tries a file named after the news id under the download JSON root before the
 * network, and writes network results back to that file. Database lookups and detail loads run on
 * Rx background schedulers and deliver on the main thread unless the caller passes a scheduler.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jh.common.app.application.AppSystem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.activity.VideoT5DetailActivity;
import com.quaviza.activity.articles.T12Activity;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.entity.DoubleListParent;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticleEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseEntity;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.Aes;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.NetworkUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.UserSyncServerUtils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.evbedor.libksecurity.KSecurity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleManager {
    /**
     * Message codes sent to a Handler by ReadArticle: SUCCESS carries the parsed entity in obj,
     * ERROR reports any failure, and NO_NET is sent when the network check fails before a request.
     */
    public static final int SUCCESS = 1001;//成功
    public static final int ERROR = 1004;//失败
    public static final int NO_NET = 1005;

    /**
     * Stores the position of the player's current item under its news id, but only when there is a
     * current item and the position is above zero, so an unstarted track never overwrites a saved
     * position with 0. Navigation methods call this before starting a new detail screen.
     */
    public static void savePlayingProgress() {
        if (BaseApplication.getInstance().player.getCurMusic() != null) {
            long progress = BaseApplication.getInstance().player.getCurrentPosition();
            if (progress > 0) {
                savePlayingProgress(BaseApplication.getInstance().player.getCurMusic().news_id, progress, BaseApplication.getInstance().player.getCurMusic().periodicalType);
            }
        }
    }

    public static void savePlayingProgress(String newsId, long progress, int periodicalType) {
        // Each periodicalType has its own map under a key built from the type; type 3 uses
        // "periodical3_articles_playing_progress". The whole map is read, one entry set, and the
        // whole map written back, so a later save for the same news id replaces the earlier one.
        HashMap<String, Long> data = MMKVUtil.getHashMap("periodical" + periodicalType + "_articles_playing_progress", new TypeToken<HashMap<String, Long>>() {
        }, new HashMap<>());
        data.put(newsId, progress);
        MMKVUtil.putHashMap("periodical" + periodicalType + "_articles_playing_progress", data);
    }

    /**
     * Returns 0 when nothing was saved for that id and periodicalType, so callers cannot tell a
     * never-played item from one saved at position 0.
     */
    public static long playingProgress(String newsId, int periodicalType) {
        HashMap<String, Long> data = MMKVUtil.getHashMap("periodical" + periodicalType + "_articles_playing_progress", new TypeToken<HashMap<String, Long>>() {
        }, new HashMap<>());
        Long progress = data.get(newsId);
        return progress == null ? 0 : progress;
    }

    /**
     * Routing order: catid "18156" opens WaikanDetailAct, skip_type 2 opens
     * PeriodicalHomeActivity, and anything else falls through to the dir_type overload with the
     * channel's own dir_type. The first two branches record the reading here; the fall-through
     * records it inside that overload.
     */
    public static void enterAD(Context context, Channel channel) {
        if (channel == null) return;
        if (TextUtils.equals(channel.catid, "18156")) {
            WaikanDetailAct.launch(context, channel, 1);
            addReadingRecord(context, channel);
        } else if (channel.skip_type == 2) {
            PeriodicalHomeActivity.launch(context, channel, channel.dir_type, channel.skip_type, 0, -1);
            addReadingRecord(context, channel);
        } else {
            enterAD(context, channel, channel.dir_type);

        }
    }

    /**
     * A paid channel (playcost above 0) first asks AppManager to finish ProgramHomeActivity and
     * T12Activity, then opens ProgramHomeActivity. A free channel reports a hit, saves the
     * player's position and starts the intent from enteringAD, which records the reading itself.
     */
    public static void enterAD(Context context, Channel channel, int dir_type) {
        if (channel == null) return;
        if (channel.playcost > 0) {
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity.class, null);
            AppManager.getAppManager().finishActivityFilter(T12Activity.class, null);
            ProgramHomeActivity.launch(context, channel.catid, channel.type, 1, false, channel, false, null, channel.skip_type);
            addReadingRecord(context, channel);
        } else {
            addExcellentHits(dir_type, channel);
            savePlayingProgress();
            context.startActivity(enteringAD(context, channel));
        }
    }

    /**
     * playcost is checked first, so a paid channel with catid "18156" opens ProgramDetailActivity,
     * not WaikanDetailAct. skip_type 3 also goes to PeriodicalHomeActivity here, unlike the
     * two-argument overload.
     */
    public static void enterAD(Context context, Channel channel, ProgramDetailCategory ca, int dir_type) {
        if (channel == null) return;
        if (channel.playcost > 0) {
            ProgramDetailActivity.launch(context, channel.catid, channel.type, 1, false, channel, false, null, channel.isPeriodical, channel.vip_free, channel.skip_type);
            addReadingRecord(context, channel);
        } else if (Objects.equals(channel.catid, "18156")) {
            WaikanDetailAct.launch(context, channel, 1);
            addReadingRecord(context, channel);
        } else if (channel.skip_type == 2 || channel.skip_type == 3) {
            PeriodicalHomeActivity.launch(context, channel, channel.dir_type, channel.skip_type, 0, -1);
            addReadingRecord(context, channel);
        } else {
            Intent intent = enteringAD(context, channel);
            // The category is attached only when one is given and only for types other than 5 and
            // 6. dir_type is added in every case.
            if (ca != null && channel.type != 5 && channel.type != 6) {
                intent.putExtra("category", ca);
            }
            addExcellentHits(dir_type, channel);
            intent.putExtra("dir_type", dir_type);
            savePlayingProgress();
            context.startActivity(intent);
        }
    }

    /**
     * Fire-and-forget hit count carrying news_id and catid; a dir_type of 0 or below sends
     * nothing. The shared UserSyncServerUtils callback handles the reply.
     */
    private static void addExcellentHits(int dir_type, Channel channel) {
        if (dir_type > 0) {
            JsonObject params = new JsonObject();
            params.addProperty("news_id", channel.news_id);
            params.addProperty("catid", channel.catid);
            JVolleyUtils.getInstance().send("v9_news_addexcellenthits", params, UserSyncServerUtils.requestCallBack);
        }
    }

    /**
     * Saves the channel as the global last-played entry and, for a logged-in user, under a key per
     * user id and catid. A Service context stops there. Any other context also marks the news id
     * read, adds it to server-synced history and upserts the channel into the history database
     * that findLatestViewHistoryByChannelCatid reads back by newest savaTime.
     */
    public static void addReadingRecord(Context context, Channel channel) {
        if (channel != null) {
            // savaTime is stamped before serialising, so the JSON copies and the history row carry
            // the same time.
            channel.savaTime = System.currentTimeMillis();
            try {
                BigJsonConfig.getInstance().putString("LAST_PLAY_CHANNEL", JsonFactory.toJson(channel));
                if (BaseApplication.getInstance().isLogin()) {
                    BigJsonConfig.getInstance().putString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + channel.catid, JsonFactory.toJson(channel));
                }
                if (!(context instanceof Service)) {
                    ReadDbAdapter.getInstance().save(channel.news_id);
                    UserSyncServerUtils.addHistory(channel.news_id);
                    XUtilsTemp.getHistoryDb(context).saveOrUpdate(channel);
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(new Exception("添加浏览记录异常:" + e));
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the detail intent and records the reading as a side effect, so every article opened
     * through this path also writes history. With a non-Activity context it adds
     * FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from outside an activity,
     * and sets isAlarm to true.
     */
    public static Intent enteringAD(Context context, Channel channel) {

        Intent intent = getIntentEnterAD(context, channel);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isAlarm", true);
        }

        addReadingRecord(context, channel);
        return intent;
    }

    /**
     * Finds the most recently saved history row for a catid on the computation scheduler and
     * delivers it on the main thread. Only the columns below are copied into a new Channel; other
     * fields keep their defaults. When no row matches or the query throws, the map returns null,
     * which reaches the subscriber's onNext as a null Channel.
     */
    public static void findLatestViewHistoryByChannelCatid(Subscriber<Channel> subscribe, String catid) {
        Observable.just(catid).map(s -> {
            DbUtils historyDb = XUtilsTemp.getHistoryDb(BaseApplication.getInstance());
            try {
                long useTime = System.currentTimeMillis();
                // The table name is the class name with dots replaced by underscores, e.g.
                // com_quaviza_entity_Channel. The row with the newest savaTime wins.
                Cursor cursor = historyDb.execQuery(new SqlInfo("SELECT * FROM " + Channel.class.getName().replace(".", "_") + " WHERE catid=? order by savaTime desc limit 1" + ";", catid));
				// moveToFirst is false for an empty result, which leads to the null return below.
				if (cursor.moveToFirst()) {
					int id = cursor.getColumnIndex("news_id");
					int name = cursor.getColumnIndex("catname");
					int pic = cursor.getColumnIndex("lmpic");
					int type = cursor.getColumnIndex("type");
					int ctitle = cursor.getColumnIndex("title");
					int curl = cursor.getColumnIndex("playurl");
					int ccata_id = cursor.getColumnIndex("catid");
					int cdownurl = cursor.getColumnIndex("download");
					int savaTimeIndex = cursor.getColumnIndex("savaTime");
					int updatetimeIndex = cursor.getColumnIndex("updatetime");
					Channel c_D = new Channel();
					c_D.news_id = cursor.getString(id);
					c_D.catname = cursor.getString(name);
					c_D.lmpic = cursor.getString(pic);
					c_D.type = cursor.getInt(type);
					c_D.title = cursor.getString(ctitle);
					c_D.playurl = cursor.getString(curl);
					c_D.catid = cursor.getString(ccata_id);
					c_D.download = cursor.getString(cdownurl);
					c_D.savaTime = cursor.getLong(savaTimeIndex);
					c_D.updatetime = cursor.getString(updatetimeIndex);
					// useTime covers the query and the row copy, and is only logged.
					useTime = System.currentTimeMillis() - useTime;
                    LogUtil.e("useTime == " + useTime);
					return c_D;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }


    /**
     * Same column copy as findLatestViewHistoryByChannelCatid, but keyed by news_id with no
     * ordering. If several rows share a news id, the result is whichever row SQLite returns first.
     */
    public static void findChannelByNewsId(Subscriber<Channel> subscribe, String newsId) {
        Observable.just(newsId).map(s -> {
            DbUtils historyDb = XUtilsTemp.getHistoryDb(BaseApplication.getInstance());
            try {
                Cursor cursor = historyDb.execQuery(new SqlInfo("SELECT * FROM " + Channel.class.getName().replace(".", "_") + " WHERE news_id=? limit 1" + ";", newsId));
				if (cursor.moveToFirst()) {
					int id = cursor.getColumnIndex("news_id");
					int name = cursor.getColumnIndex("catname");
					int pic = cursor.getColumnIndex("lmpic");
					int type = cursor.getColumnIndex("type");
					int ctitle = cursor.getColumnIndex("title");
					int curl = cursor.getColumnIndex("playurl");
					int ccata_id = cursor.getColumnIndex("catid");
					int cdownurl = cursor.getColumnIndex("download");
					int savaTimeIndex = cursor.getColumnIndex("savaTime");
					int updatetimeIndex = cursor.getColumnIndex("updatetime");
					Channel c_D = new Channel();
					c_D.news_id = cursor.getString(id);
					c_D.catname = cursor.getString(name);
					c_D.lmpic = cursor.getString(pic);
					c_D.type = cursor.getInt(type);
					c_D.title = cursor.getString(ctitle);
					c_D.playurl = cursor.getString(curl);
					c_D.catid = cursor.getString(ccata_id);
					c_D.download = cursor.getString(cdownurl);
					c_D.savaTime = cursor.getLong(savaTimeIndex);
					c_D.updatetime = cursor.getString(updatetimeIndex);
					return c_D;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    /**
     * With mViewTop visible, only mBtnContinuePlay shows, with the continue label when a history
     * channel exists and the start label when c_D is null. With mViewTop hidden, mBtnContinuePlay
     * is gone and mBtnContinueUpdate2 shows the history title only for a non-null c_D. All three
     * views must be non-null.
     */
    public static void showPlayContinue(Channel c_D, View mViewTop, TextView mBtnContinuePlay, TextView mBtnContinueUpdate2) {
        if (mViewTop.getVisibility() == View.VISIBLE) {
            mBtnContinuePlay.setVisibility(View.VISIBLE);
            mBtnContinueUpdate2.setVisibility(View.GONE);
            mBtnContinuePlay.setText(c_D != null ? "继续播放" : "开始播放");
        } else {
            mBtnContinuePlay.setVisibility(View.GONE);
            if (c_D != null) {
                mBtnContinueUpdate2.setVisibility(View.VISIBLE);
                mBtnContinueUpdate2.setText("继续播放：" + c_D.title);
            } else {
                mBtnContinueUpdate2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The bundle is attached under the key stored in its own "BundleID" entry, so the receiving
     * screen must read that same key. The bundle must be non-null; a null c_D makes this a no-op.
     */
    public static void enterAD(Context context, Bundle bundle, Channel c_D) {
        if (c_D == null) return;
        Intent intent = enteringAD(context, c_D);
        intent.putExtra(bundle.getString("BundleID"), bundle);
        savePlayingProgress();
        context.startActivity(intent);
    }

    /**
     * Returns null for a null channel, and enterCurPlayAD relies on that to pick a fallback
     * screen. For video types 5 and 6 the channel is also placed in the static
     * VideoT5DetailActivity.mChannel, which that screen shares. The target component is set by
     * KSecurity from the type, not here.
     */
    public static Intent getIntentEnterAD(Context context, Channel c_D) {
        if (c_D == null) return null;
        Intent intent = new Intent();
        if (c_D.type == 5 || c_D.type == 6) {
            VideoT5DetailActivity.mChannel = c_D;
        }
        // The cast selects the Parcelable overload of putExtra, so Channel must implement
        // Parcelable.
        intent.putExtra("channel", (Parcelable) c_D);
        try {
            if (context instanceof Activity) {
                // The caller's "ting" string extra is passed along. When it is absent, Integer 0
                // is put instead, so the receiver may find either a String or an Integer under
                // that key.
                Serializable obj = ((Activity) context).getIntent().getStringExtra("ting");
                intent.putExtra("ting", obj == null ? Integer.valueOf(0) : obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NEW_TASK is added for every context here, so the Activity check in enteringAD only
        // changes whether isAlarm is added.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 控制开启中视频频详情  普课详情  和其他详情
        KSecurity.i().setArticleActivity(context, intent, c_D.type);
        return intent;
    }

    /**
     * When the play state is 2 or 3, reopens the screen for the player's current item and returns
     * true; otherwise shows a tip and returns false. With no current channel, getIntentEnterAD
     * gives null and RadioPlayActivity opens with isRePlay instead. Unlike enteringAD, this path
     * records no reading.
     */
    public static boolean enterCurPlayAD(Context mContext) {
        LocalPlayerBinding mPlayer = BaseApplication.getInstance().player;
        int mint = mPlayer.getPlayState();
        if (mint == 2 || mint == 3) {// 当前正在播放的
            Channel c_D = mPlayer.getCurMusic();
            Intent intent = getIntentEnterAD(mContext, c_D);
            if (intent == null) {
                intent = new Intent(mContext, RadioPlayActivity.class);
                intent.putExtra("isRePlay", true);
            }
            if (c_D != null) {
                intent.putExtra("dir_type", c_D.dir_type);
                intent.putExtra("play_fullscreen", true);
            }
            // setFlags replaces all flags, so the NEW_TASK flag from getIntentEnterAD is dropped
            // and only CLEAR_TOP stays. mContext therefore needs to be an Activity for the start
            // to succeed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            savePlayingProgress();
            mContext.startActivity(intent);
        } else {
            ToastUtils.showTips(R.drawable.player_dictation,"当前没有文章播放咧\n快戳你最喜欢的文章吧");
            return false;
        }
        return true;
    }

    /**
     * When the setting was never stored, auto-play defaults to on and auto-download to off. The
     * key spellings must stay as stored.
     */
    public static boolean isAutoPlay() {
        return SPUtil.get("setting_autu_play", true);
    }

    public static boolean isAutoDown() {
        return SPUtil.get("setting_autu_down", false);
    }

    /**
     * Asks the player's HTTP cache proxy whether the url is cached. Returns false for an empty
     * url, a missing proxy or any exception.
     */
    public static boolean isCached(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            HttpProxyCacheServer proxy = BaseApplication.getInstance().player.mediaProxy(false);
            if (proxy != null) {
                return proxy.isCached(url);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Created lazily on the first saveCacheState call and reused after that.
     */
    private static SharedPreferences sp_avcs;

    /**
     * Writes url mapped to isCacheOk into a temporary SharedPreferences file; an empty url does
     * nothing.
     */
    @Deprecated
    public static void saveCacheState(String url, boolean isCacheOk) {
        if (TextUtils.isEmpty(url)) return;
        if (sp_avcs == null) {
            sp_avcs = SPUtil.getTempSP("article_voice_cache_state", -1);
        }
        if (sp_avcs != null) {
            SharedPreferences.Editor apply = sp_avcs.edit();
            SPUtil.put(apply, url, isCacheOk);
        }
    }

    /**
     * Normalises channel.playurl into the "network@local" form and returns the path to play,
     * changing the channel in place. Example: playurl "a/b.mp3" with a recorded file "/sd/x.mp3"
     * becomes "a/b.mp3@/sd/x.mp3", and "/sd/x.mp3" is returned. If playurl already has "@" but no
     * download is recorded, the local part is dropped and playurl becomes the absolute network
     * url. Returns null when both playurl and download are empty; channel must be non-null.
     */
    public static String updateDownloadByChannel(Channel channel) {
        if (TextUtils.isEmpty(channel.playurl)) {
            channel.playurl = channel.download;
        }

        if (!TextUtils.isEmpty(channel.playurl)) {//update download data
            String filePath = DownloadDbAdapter.getInstance().getMp3FilePath(channel.news_id);
            if (!channel.playurl.contains("@")) {
                if (!TextUtils.isEmpty(filePath)) {
                    channel.playurl += "@" + filePath;
                }
            } else {
                if (TextUtils.isEmpty(filePath)) {
                    channel.playurl = extractPath(channel.playurl, 1);
                }
            }

            //first local second net
            return extractPath(channel.playurl, 3);
        }
        return null;
    }

    /**
     * Splits on "@": element 0 is the network part and element 1 the local file. A network part
     * without "http:" that contains mp3 or mp4 is prefixed with Address.playUrl. Index 1 returns
     * the network part, 2 the local part or "", 3 the local part if present else the network part,
     * and any other value returns the local part only when that file exists. Example: "news/a
     * b.mp3@/sd/a.mp3" with index 1 gives Address.playUrl + "news/a%20b.mp3".
     */
    public static String extractPath(String path, int index) {
        if (TextUtils.isEmpty(path)) return "";
        String[] array = path.split("@");

        if (!containsIgnoreCase(array[0], "http:")) {
            if (containsIgnoreCase(array[0], "mp3")) {
                array[0] = Address.playUrl + array[0];
            } else if (containsIgnoreCase(array[0], "mp4")) {
                array[0] = Address.playUrl + array[0];
            }
        }

        try {
            // Every whitespace character, not only spaces, becomes %20.
            array[0] = array[0].replaceAll("\\s", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (index == 1) {// net
            return array[0];
        } else if (index == 2) {// local
            return array.length > 1 ? array[1] : "";
        } else if (index == 3) {// local > net
            return array.length > 1 ? array[1] : array[0];
        }

        // local > net
        return array.length > 1 && new File(array[1]).exists() ? array[1] : array[0];

    }

    /**
     * The play queue for a list of articles: the non-null entries that have something to play (a
     * download path), in their order.
     */
    public static ArrayList<Channel> toMusicList(List<? extends Channel> channels) {
        ArrayList<Channel> musicList = new ArrayList<>();
        // Null input gives an empty list, not null. The result holds the same Channel instances,
        // not copies.
        if (channels == null) return musicList;
        for (Channel channel : channels) {
            if (channel != null && !TextUtils.isEmpty(channel.download)) {
                musicList.add(channel);
            }
        }
        return musicList;
    }

    /**
     * Lower-cases both strings with the default locale before the substring test. Returns false
     * when either string is null or empty.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(searchStr))
            return false;
        return str.toLowerCase().contains(searchStr.toLowerCase());
    }


    /**
     * 以 index_Extra 参数启动主页面并关闭当前页面
     */
    public static void back_force(Activity act, int INDEX_EXTRA) {
        Intent intent = new Intent(act, AppManager.MAIN_ACTIVITY);
        intent.putExtra("index_Extra", INDEX_EXTRA);
        // The current activity is finished after the start, so pressing back from the main page
        // does not return to it.
        act.startActivity(intent);
        act.finish();
    }

    /**
     * 解析 00:21.00 格式的时间为毫秒
     */
    public static int TimeStr(String time) {
        // The part after the dot is added as raw milliseconds, not scaled by its digit count:
        // "00:21.50" gives 50 + 21000 = 21050, and strTime(21050) gives back "00:21.50". "h:m:s.f"
        // also adds hours. A value with no dot fails on s[1], and any non-number fails to parse;
        // both give 0, as does a string with any other number of colons.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            String[] ts = time.split(":");
            if (ts.length == 2) {
                int m = Integer.parseInt(ts[0]);
                String[] s = ts[1].split("[.]");
                int ss = Integer.parseInt(s[0]);
                int mm = Integer.parseInt(s[1]);
                return mm + ss * 1000 + m * 60000;
            } else if(ts.length == 3) {
                int h = Integer.parseInt(ts[0]);
                int m = Integer.parseInt(ts[1]);
                String[] s = ts[2].split("[.]");
                int ss = Integer.parseInt(s[0]);
                int mm = Integer.parseInt(s[1]);
                return mm + ss * 1000 + m * 60000 + h * 3600000;
            }
        } catch (Exception e) {
            return 0;
        }

        return 0;
    }

    /**
     * Minutes and seconds are padded to two digits but milliseconds are not: 61005 gives fen 1,
     * miao 1 and mm 5, so "01:01.5". Minutes above 59 are not turned into hours; 3600000 gives
     * "60:00.0". Only 0 gives the three-digit "00:00.000".
     */
    public static String strTime(int time) {
        if (time == 0) {
            return "00:00.000";
        }
        int mm = time % 1000;
        time = time / 1000;
        int miao = time % 60;
        int fen = time / 60;
        String mStr = "00";
        String mFen = "00";
        if (fen < 10) {
            if (fen == 0)
                mStr = "00";
            else
                mStr = "0" + fen;
        } else {
            mStr = fen + "";
        }

        if (miao < 10) {
            if (miao != 0) {
                mFen = "0" + miao;
            }
        } else {
            mFen = miao + "";
        }

        return mStr + ":" + mFen + "." + mm;

    }

    public static String millis2Str(long millis, String pattern) {
        // A new formatter is made on each call, using the default locale and time zone, and millis
        // is read as epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /**
     * True only when the only-Wi-Fi setting is on and the network type equals one of the two
     * mobile constants; any other type, unknown ones included, gives false.
     */
    public static boolean isShowNotWifiReminder() {
        int networkType = NetworkUtils.getNetworkType(AppSystem.getInstance().getContext());
        boolean onlyWifiPlay = PlayerConfig.getInstance().isOnlyWifiPlay();
        return onlyWifiPlay && (networkType == NetworkUtils.NET_TYPE_CMWAP || networkType == NetworkUtils.NET_TYPE_CMNET);
    }

    /**
     * Matches exact float literals, so any other speed, such as 1.4f, leaves the current image
     * unchanged. A speed computed by arithmetic matches only if it equals the literal exactly.
     */
    public static void disposeSpeed(ImageView m_speedImage, float playSpeed) {
        if (m_speedImage == null) return;
        if (playSpeed == 1.0f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_1_0);//1.0X
        } else if (playSpeed == 1.2f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_1_2);//1.2X
        } else if (playSpeed == 1.6f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_1_6);//1.6X
        } else if (playSpeed == 1.8f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_1_8);//1.8X
        } else if (playSpeed == 0.4f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_0_4);//0.4X
        } else if (playSpeed == 0.6f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_0_6);//0.6X
        } else if (playSpeed == 0.8f) {
            m_speedImage.setImageResource(R.drawable.ad_speed_0_8);//0.8X
        }
    }

    /**
     * Loads with cacheOrder 0, so the local file is tried first, on the computation scheduler. A
     * failure reaches the subscriber's onError as the RuntimeException thrown by getArticleEntity.
     */
    public static void getArticleEntity(String id, Subscriber<ArticleEntity> subscriber) {
        Observable.just(id)
                .map(s -> (ArticleEntity) ArticleManager.getArticleEntity(s, ArticleEntity.class, 0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void getArticleDetailsT12(String id, Subscriber<ArticleDetailsT12> subscriber) {
        Observable.just(id)
                .map(s -> (ArticleDetailsT12) ArticleManager.getArticleEntity(s, ArticleDetailsT12.class, 0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void getArticleDetailsT34(String id, Subscriber<ArticleDetailsT34> subscriber) {
        // The T34 variants run the load on the io scheduler; the overloads without a Scheduler
        // deliver on the main thread.
        ArticleManager.getArticleDetailsT34(id, subscriber, AndroidSchedulers.mainThread());
    }

    public static void getArticleDetailsT34(String id, int cacheOrder, Subscriber<ArticleDetailsT34> subscriber) {
        ArticleManager.getArticleDetailsT34(id, cacheOrder, subscriber, AndroidSchedulers.mainThread());
    }

    /**
     * A non-zero cacheOrder skips the local file and always asks the network, which still rewrites
     * the cache file.
     */
    public static void getArticleDetailsT34(String id, int cacheOrder, Subscriber<ArticleDetailsT34> subscriber, Scheduler observeOn) {

        Observable.just(id)
                .map(s -> (ArticleDetailsT34) ArticleManager.getArticleEntity(s, ArticleDetailsT34.class, cacheOrder))
                .subscribeOn(Schedulers.io())
                .observeOn(observeOn)
                .subscribe(subscriber);
    }

    public static void getArticleDetailsT34(String id, Subscriber<ArticleDetailsT34> subscriber, Scheduler observeOn) {
        Observable.just(id)
                .map(s -> (ArticleDetailsT34) ArticleManager.getArticleEntity(s, ArticleDetailsT34.class, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(observeOn)
                .subscribe(subscriber);
    }

    /**
     * Deletes <json root>/<newsId>.json and ignores a missing root or any error. newsId is used as
     * given, not split on "|" as in getArticleEntity, so the bare news id must be passed.
     */
    public static void deleteArticleEntityInLocal(String newsId) {
        try {
            String rootPath = DownLoadManager.getInstance().getJsonRootPath();
            if (!TextUtils.isEmpty(rootPath)) {
                rootPath += "/" + newsId + ".json";
                new File(rootPath).delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Overwrites the cached JSON named after the part of id before "|". Errors from the save are
     * only logged.
     */
    public static void updateArticleEntity(String id, Object entity) {
        String[] ss = id.split("\\|");
        String news_id = ss[0];
        String rootPath = DownLoadManager.getInstance().getJsonRootPath();
        if (!TextUtils.isEmpty(rootPath)) {
            rootPath += "/" + news_id + ".json";
        }
        try {
            StreamCoding.saveString(rootPath,JsonFactory.toJson(entity) );
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * id is "newsId" or "newsId|catId". With cacheOrder 0, an existing <root>/<newsId>.json is
     * parsed; a null parse or any exception falls back to the network, and a missing file gets its
     * parent directories made first. Any other cacheOrder goes straight to the network, and
     * getInNet saves what it fetches to the same file. A null final result throws
     * RuntimeException, which the Rx wrappers deliver as onError. Example: "123|45" reads 123.json
     * and on a miss asks for excellent content for catid 45 when that catid's dir type is at least
     * 1.
     */
    public static <T> T getArticleEntity(String id, Class<T> clazz, int cacheOrder) {
        Object object = null;
        String[] ss = id.split("\\|");
        String news_id = ss[0];
        String catId = "";
        if (ss.length == 2) {
            catId = ss[1];
        }
        String rootPath = DownLoadManager.getInstance().getJsonRootPath();
        try {
            if (!TextUtils.isEmpty(rootPath)) {
                rootPath += "/" + news_id + ".json";
            }
            if (cacheOrder == 0) {
                File file = new File(rootPath);
                if (file.exists()) {
                    object = getInLocal(file, clazz);
                    if (object == null) {
                        object = getInNet(news_id, catId, rootPath, clazz);
                    }
                } else {
                    file.getParentFile().mkdirs();
                    object = getInNet(news_id, catId, rootPath, clazz);
                }
            } else {
                object = getInNet(news_id, catId, rootPath, clazz);
            }
        } catch (Exception ignored) {
            object = getInNet(news_id, catId, rootPath, clazz);
        }
        if (object == null) {
            throw new RuntimeException("出现了未知的问题\n请重新打开该文章或跳过");
        }
        return (T) object;
    }

    /**
     * Returns null without a network. With no catId it requests v9_news_getcontent; with a catId
     * whose stored dir type is below 1 it calls itself with an empty catId, giving that same plain
     * request. Otherwise it requests v9_news_getexcellentcontent with news_id and catid. The
     * response is serialised back to JSON and written to rootPath before returning; any failure,
     * including the write, gives null.
     */
    private static <T> T getInNet(String news_id, String catId, String rootPath, Class<T> clazz) {
        try {
            if (!JVolleyUtils.detectionNetworkIsOk(BaseApplication.getInstance())) {
                return null;
            }
            Object object;
            if (TextUtils.isEmpty(catId)) {
                object = JVolleyUtils.getInstance().sendSync("v9_news_getcontent", getRequest(news_id), clazz);
            } else {
                if (DirTypeDb.getInstance().getDirTypeByCatId(catId) < 1) {
                    return getInNet(news_id, "", rootPath, clazz);
                }
                JsonObject params = new JsonObject();
                params.addProperty("news_id", news_id);
                params.addProperty("catid", catId);
                object = JVolleyUtils.getInstance().sendSync("v9_news_getexcellentcontent", params, clazz);
            }
            StreamCoding.saveString(rootPath,JsonFactory.toJson(object) );
            return (T) object;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Body for the plain content request: the id plus version_flag 1. ReadArticle builds its own
     * body without version_flag.
     */
    private static JsonObject getRequest(String id) {
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("version_flag", 1);
        return request;
    }

    /**
     * Reads the whole file through StreamCoding and parses it as clazz. Exceptions propagate, so
     * getArticleEntity can fall back to the network.
     */
    private static <T> T getInLocal(File file, Class<T> clazz) throws Exception {
        Object object = JsonFactory.fromJson(StreamCoding.getString(new FileInputStream(file)), clazz);
        return (T) object;
    }

    /**
     * Only the thread start is guarded here; failures inside the thread reach the handler as ERROR
     * or NO_NET messages sent by the thread itself.
     */
    @Deprecated
    public static <T> void initArticleDetails(Context context, String id, Handler handler, Class<T> entity) {
        try {
            new ReadArticle<>(context, id, handler, entity, 0).start();
        } catch (Exception e) {
            handler.sendEmptyMessage(ArticleManager.ERROR);
        }
    }

    /**
     * Thread that loads one article from <root>/<id>.json or the network and posts SUCCESS with
     * the parsed object, ERROR or NO_NET to the handler. Unlike getArticleEntity, id is used as
     * the file name without splitting on "|". A local parse failure throws out of getInLocal and
     * is retried over the network by the catch in run.
     */
    private static class ReadArticle<T> extends Thread {
        public Context context;
        public String id;
        public Handler handler;
        public Class<T> entity;
        /**
         * 0 means try the local file first; any other value goes straight to the network.
         */
        public int cacheOrder;

        public ReadArticle(Context context, String id, Handler handler, Class<T> entity, int cacheOrder) {
            this.context = context;
            this.id = id;
            this.handler = handler;
            this.entity = entity;
            this.cacheOrder = cacheOrder;
        }

        @Override
        public void run() {
            String rootPath = DownLoadManager.getInstance().getJsonRootPath();
            try {
                if (!TextUtils.isEmpty(rootPath)) {
                    rootPath += "/" + this.id + ".json";
                }
                if (cacheOrder == 0) {
                    File file = new File(rootPath);
                    if (file.exists()) {
                        getInLocal(file);
                    } else {
                        file.getParentFile().mkdirs();
                        getInNet(rootPath);
                    }
                } else {
                    getInNet(rootPath);
                }
            } catch (Exception ignored) {
                getInNet(rootPath);
            }
        }

        /**
         * The response data is AES-decrypted with the client's decodeKey when isDecode is 1;
         * otherwise its JSON text is used as it is. The text is saved before parsing. Any
         * exception, a failed parse included, sends ERROR.
         */
        private void getInNet(String rootPath) {
            try {
                if (!JVolleyUtils.detectionNetworkIsOk(context)) {
                    handler.sendEmptyMessage(NO_NET);
                    return;
                }
                JsonObject request = getRequest();
                ResponseEntity entity = JVolleyUtils.getInstance().sendSync("v9_news_getcontent", request);
                String json;
                if (entity.isDecode == 1) {
                    json = Aes.desEncrypt(entity.data.getAsString(), JVolleyUtils.getInstance().decodeKey, "");
                } else {
                    json = entity.data.toString();
                }
                StreamCoding.saveString(rootPath,json );
                decodeResult(json, this.entity);
            } catch (Exception ignored) {
                this.handler.sendEmptyMessage(ERROR);
            }
        }

        private JsonObject getRequest() {
            JsonObject request = new JsonObject();
            request.addProperty("id", this.id);
            return request;
        }

        private void getInLocal(File file) throws Exception {
            decodeResult(StreamCoding.getString(new FileInputStream(file)), entity);
        }

        /**
         * A null parse result throws, and the caller's catch turns it into an ERROR message or a
         * network retry.
         */
        private void decodeResult(String json, Class<T> entity) {
            LogUtil.d("------>save article json:" + json);
            Object object = JsonFactory.fromJson(json, entity);
            if (object == null) {
                throw new RuntimeException();
            }
            sendSuccessMessage(object, handler);
        }
    }

    /**
     * obtainMessage ties the message to this handler; a null object sends nothing.
     */
    private static void sendSuccessMessage(Object object, Handler handler) {
        if (object == null) return;
        Message message = handler.obtainMessage();
        message.obj = object;
        message.what = SUCCESS;
        handler.sendMessage(message);
    }

    /**
     * Fallback playlist of user-uploaded items: the first page of 20 for c's catid. On success the
     * queue is replaced by the result, and the item matching c's news_id is opened, or the first
     * item when none matches. A match at position 0 takes the else branch, so setCurrentIndex is
     * not called for it. An empty result does nothing; on failure c is opened and the queue is
     * left as it was.
     */
    private static void getUserPrivatePlayList(Channel c) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", c.catid);
        params.addProperty("PageIndex", 1);
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("v9_news_getuseruploadnewslist", params, new RequestCallBack<List<Channel>>() {
            @Override
            public void onSuccess(ResponseInfo<List<Channel>> responseInfo) {
                if (responseInfo.result.isEmpty()) return;
                int index = 0;
                for (int i = 0; i < responseInfo.result.size(); i++) {
                    Channel channel = responseInfo.result.get(i);
                    if (TextUtils.equals(c.news_id, channel.news_id)) {
                        index = i;
                        break;
                    }
                }
                BaseApplication.getInstance().player.getMediaQueue().update(responseInfo.result);
                if (index > 0) {
                    BaseApplication.getInstance().player.getMediaQueue().setCurrentIndex(index);
                    enterAD(ToastUtils.context, responseInfo.result.get(index));
                } else {
                    enterAD(ToastUtils.context, responseInfo.result.get(0));
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                enterAD(ToastUtils.context, c);
            }
        });

    }

    /**
     * indexOf relies on Channel.equals; a missing channel counts as index 0. setCurrentIndex runs
     * only for an index above 0, so position 0 relies on the queue's state after update. channels
     * must be non-null. The given channel is opened through the context held by ToastUtils.
     */
    public static void updatePlayingList(Channel channel, List<Channel> channels) {
        int index = channels.indexOf(channel);
        if (index < 0) index = 0;
        BaseApplication.getInstance().player.getMediaQueue().update(channels);
        if (index > 0) {
            BaseApplication.getInstance().player.getMediaQueue().setCurrentIndex(index);
        }
        enterAD(ToastUtils.context, channel);
    }

    /**
     * Asks for the first 20 items of c's category in the given Sort order. The endpoint depends on
     * c.dir_type: 1 and 2 use the two excellent-list endpoints, while 0 and any other value use
     * getnewslist. A null result does nothing; a failure opens c without changing the queue.
     */
    public static void getAndUpdatePlayingList(Channel c, String order) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", c.catid);
        params.addProperty("PageIndex", 1);
        params.addProperty("PageSize", 20);
        params.addProperty("flag", 1);
        params.addProperty("Sort", order);

        RequestCallBack<ProgramDetailCategory> requestCallBack = new RequestCallBack<ProgramDetailCategory>() {
            @Override
            public void onSuccess(ResponseInfo<ProgramDetailCategory> responseInfo) {
                if (responseInfo.result == null) return;
                List<ProgramDetailItem> childArr = new ArrayList<>();
                // A non-empty doubleList wins: its children are joined in order, skipping null
                // groups, and list is used only when doubleList is null or empty.
                if (responseInfo.result.doubleList != null && !responseInfo.result.doubleList.isEmpty()) {
                    for (DoubleListParent it : responseInfo.result.doubleList) {
                        if (it == null || it.child_arr == null) continue;
                        childArr.addAll(it.child_arr);
                    }
                } else if (responseInfo.result.list != null) {
                    childArr.addAll(responseInfo.result.list);
                }
                if (!childArr.isEmpty()) {
                    // The category's exam type is stored for the catid only when there are items.
                    // An empty result goes to getUserPrivatePlayList instead.
                    DirTypeDb.getInstance().updateExamType(c.catid, responseInfo.result.exam_type);

                    List<Channel> channels = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < childArr.size(); i++) {
                        ProgramDetailItem contentList = childArr.get(i);
                        // Image fallback in two steps: an item without lmpic takes the category's
                        // lmpic before conversion, and a converted channel with neither thumb nor
                        // lmpic gets the category's lmpic in both fields.
                        if (TextUtils.isEmpty(contentList.lmpic)) {
                            contentList.lmpic = responseInfo.result.lmpic;
                        }

                        Channel channel = contentList.toChannel();
                        if (TextUtils.isEmpty(channel.thumb) && TextUtils.isEmpty(channel.lmpic)) {
                            channel.thumb = responseInfo.result.lmpic;
                            channel.lmpic = responseInfo.result.lmpic;
                        }
                        channels.add(channel);
                    }
                    if (responseInfo.result.book != 0) {
                        // Sorting uses Channel's natural order, and only when the category's book
                        // value is not 0.
                        Collections.sort(channels);
                    }
                    // The opened item's index is found after the sort, which moves it.
                    for (int i = 0; i < channels.size(); i++) {
                        // There is no break, so the last match wins; with no match index stays 0.
                        if (TextUtils.equals(c.news_id, channels.get(i).news_id)) {
                            index = i;
                        }
                    }
                    BaseApplication.getInstance().player.getMediaQueue().update(channels);
                    if (index > 0) {
                        BaseApplication.getInstance().player.getMediaQueue().setCurrentIndex(index);
                    }
                    // Opens the caller's own c, not the queued copy at index, so the detail screen
                    // gets the object that was passed in.
                    enterAD(ToastUtils.context, c);

                } else {
                    getUserPrivatePlayList(c);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                enterAD(ToastUtils.context, c);
            }
        };
        switch (c.dir_type) {
            case 0:
                JVolleyUtils.getInstance().send("v9_news_getnewslist", params, requestCallBack);
                break;
            case 1:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslist", params, requestCallBack);
                break;
            case 2:
                JVolleyUtils.getInstance().send("v9_news_getexcellentnewslisttwo", params, requestCallBack);
                break;
            default:
                JVolleyUtils.getInstance().send("v9_news_getnewslist", params, requestCallBack);
                break;
        }
    }
}
