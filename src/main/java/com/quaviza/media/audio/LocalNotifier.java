/*
 * Builds and refreshes the player service's ongoing notification and turns taps on its buttons
 * back into player and app actions. Each button sends a broadcast whose "FLAG" extra onReceive
 * switches on: toggle play, next, previous, toggle collect, close, or step the sleep timer. Every
 * visual change is written to both the collapsed and the expanded RemoteViews through the private
 * set* helpers. The views exist only after createNotification has run once. The cached collect
 * flag drives the collect icon and decides whether a tap saves or deletes. Channel and CloseEvent
 * posts on EventBus trigger refreshes for as long as the notifier stays registered, from
 * construction until release.
 */
package com.quaviza.media.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ImageUtils;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.service.PlayerService;
import com.quaroria.kmedia.utils.L;
import com.quaroria.kmedia.worker.ANotifier;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.dialog.TimingCloseUtils;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayer;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NotificationsUtils;
import com.quaviza.utils.RU;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalNotifier extends ANotifier {
    /**
     * Values carried in the "FLAG" extra of each button intent; onReceive dispatches on them, and
     * a missing extra reads as -1 and matches none.
     */
    private final static int PAUSE_FLAG = 1;
    private final static int NEXT_FLAG = 2;
    private final static int PRE_FLAG = 3;
    private final static int COLLECT_FLAG = 4;
    private final static int CLEAN_FLAG = 5;
    private final static int ALARM_FLAG = 6;

    /**
     * One action per button; CLOSE_BROADCAST_NAME pairs with CLEAN_FLAG. Distinct actions keep the
     * six button PendingIntents apart, because they all share REQUEST_CODE and Android does not
     * compare extras when matching PendingIntents.
     */
    private static final String PAUSE_BROADCAST_NAME = "com.velviria.media.voice.notification.pause";
    private static final String NEXT_BROADCAST_NAME = "com.velviria.media.voice.notification.next";
    private static final String PRE_BROADCAST_NAME = "com.velviria.media.voice.notification.prev";
    private static final String COLLECT_BROADCAST_NAME = "com.velviria.media.voice.notification.collect";
    private static final String CLOSE_BROADCAST_NAME = "com.velviria.media.voice.notification.close";
    private static final String ALARM_BROADCAST_NAME = "com.velviria.media.voice.notification.alarm";


    /**
     * remoteViews is the collapsed layout and bigRemoteViews the expanded one; both stay null
     * until createNotification first runs.
     */
    private RemoteViews remoteViews, bigRemoteViews;

    /**
     * Whether the current Channel is in the collection. It is recomputed on media change, on
     * Channel events and in createNotification, and is read by updateIsCollect and the
     * COLLECT_FLAG branch.
     */
    boolean collect = false;

    /**
     * Used both to create the channel and in builder.setChannelId, so the two stay matched.
     */
    static String getPlayNotifyChannelName() {
        return "com.velviria.play.silent";
    }

    /**
     * Runs only on API 26+, where notifications need a channel; IMPORTANCE_LOW keeps the channel
     * from making sound.
     */
    private void createNotificationChannel() {
        // 创建NotificationChannel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getPlayNotifyChannelName(), "播放通知", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("播放通知");
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Registering here lets the two onEvent methods receive posts as soon as the notifier exists.
     */
    public LocalNotifier() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(PlayerService ps) {
        super.init(ps);
        // Runs after the base init, and uses the inherited notificationManager.
        createNotificationChannel();
    }

    @Override
    public void release() {
        super.release();
        // The service drops this notifier when it is destroyed or given another one.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread. Null events and types above 4 are ignored. The collect state is
     * re-read for the currently playing item, not for the posted channel.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Channel channel) {
        if (channel == null)
            return;
        if (channel.type > 4)
            return;
        if (mediaItem instanceof Channel)
            collect = ArticleCollectDbAdapter.getInstance().isCollect(((Channel) mediaItem).news_id);
        updateNotification();
    }

    /**
     * Only triggers a refresh; the event itself is not inspected.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CloseEvent channel) {
        updateNotification();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing below runs until the engine reports success, since every case uses
        // playerService.
        if (!isInitSuccess()) {//播放引擎没初始化直接return
            L.w(TAG, "InitFailure");
            return;
        }
        //过滤重复点击
        if (!RU.isClickAllowed(RU.BEAR)) {
            return;
        }
        // For example, a tap on iv_next arrives with FLAG 2 and advances the player.
        switch (intent.getIntExtra("FLAG", -1)) {
            case PAUSE_FLAG:
                if (playerService.player().isPlaying()) {
                    playerService.player().pause();
                } else {
                    playerService.player().start();
                }
                return;
            case NEXT_FLAG:
                ((LocalPlayer) playerService.player()).next();
                return;
            case PRE_FLAG:
                ((LocalPlayer) playerService.player()).prev();
                return;
            case COLLECT_FLAG:

                // Uses the cached collect flag rather than querying the database, and this case
                // leaves the flag and icon as they are.
                if (mediaItem instanceof Channel) {
                    if (collect)
                        ArticleCollectDbAdapter.getInstance().deleteArticleAndNotify(((Channel) mediaItem).news_id);
                    else
                        ArticleCollectDbAdapter.getInstance().saveChannelAndNotify((AbsChannel) mediaItem);
                }
                return;
            case CLEAN_FLAG:
                // Pauses before stopping the notification, so closing it also silences playback.
                playerService.player().pause();
                stopNotification();
                return;
            case ALARM_FLAG:
                int currentSetTime = TimingCloseUtils.getInstance().getCurrentSetTime();
                // Stays TYPE_CLOSE_TIMER only when the current value is 3600, because that case
                // leaves it unchanged.
                int nextCloseTime = TimingCloseUtils.TYPE_CLOSE_TIMER;
                // 依次切换定时关闭时间（秒）
                switch (currentSetTime) {
                    case TimingCloseUtils.TYPE_PLAYED_CURRENT:
                        nextCloseTime = 600;
                        break;
                    case 600:
                        nextCloseTime = 1200;
                        break;
                    case 1200:
                        nextCloseTime = 1800;
                        break;
                    case 1800:
                        nextCloseTime = 3600;
                        break;
                    case 3600:
                        break;
                    default:
                        nextCloseTime = TimingCloseUtils.TYPE_PLAYED_CURRENT;
                        break;
                }
                LogUtil.e("nextCloseTime == " + nextCloseTime);
                TimingCloseUtils.getInstance().setCloseDelayed(nextCloseTime);
                break;
        }
    }


    @Override
    protected IntentFilter getAudioControlsIntentFilter() {
        // Holds the six action strings that createNotification attaches to its buttons.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PAUSE_BROADCAST_NAME);
        intentFilter.addAction(NEXT_BROADCAST_NAME);
        intentFilter.addAction(PRE_BROADCAST_NAME);
        intentFilter.addAction(COLLECT_BROADCAST_NAME);
        intentFilter.addAction(CLOSE_BROADCAST_NAME);
        intentFilter.addAction(ALARM_BROADCAST_NAME);
        return intentFilter;
    }

    /**
     * 刷新通知栏
     *
     * @param mediaChanged
     */
    @Override
    public void updateNotification(boolean mediaChanged) {
        // The collect state is re-queried only when the item changed; otherwise the cached value
        // is reused.
        if (mediaChanged && mediaItem instanceof Channel) {
            collect = ArticleCollectDbAdapter.getInstance().isCollect(((Channel) mediaItem).news_id);
        }
        // The collect and alarm icons are redrawn before the init check; until views exist the
        // helpers swallow the resulting exceptions.
        updateIsCollect();
        setImageViewResource(R.id.iv_alarm, getCloseImage(TimingCloseUtils.getInstance().getCurrentSetTime()));
        if (!isInitSuccess())
            return;
        // Fast path: with an existing notification, the same item and a ready player, only the
        // play/pause icon changes. Its drawable is picked by play state and by the dark-bar theme.
        if (!mediaChanged && notification != null && playerService.player().getPlaybackState() == IPlayer.STATE_READY) {//只更新播放状态
            if (playerService.player().isPlaying()) {
                if (NotificationsUtils.isDarkNotificationBar) {
                    setImageViewResource(R.id.iv_pause, R.drawable.btn_small_white_play);
                } else {
                    setImageViewResource(R.id.iv_pause, R.drawable.btn_small_black_play);
                }
            } else {
                if (NotificationsUtils.isDarkNotificationBar) {
                    setImageViewResource(R.id.iv_pause, R.drawable.btn_small_white_stop);
                } else {
                    setImageViewResource(R.id.iv_pause, R.drawable.btn_small_black_stop);
                }
            }
        } else if (mediaItem instanceof Channel) {//重置UI，包括iv、text
            if (notification != null) {
                Bitmap bitmap = null;
                // Artwork is the cached image for the icon URI, downsampled to at most 480×480 and
                // given rounded corners. Any failure leaves bitmap null, and
                // updateNotificationData then shows the launcher icon.
                try {
                    if (mediaItem.getIconUri() != null)
                        bitmap = Images.getRoundedCornerBitmap(ImageUtils.compressBySampleSize(Images.getInstance().getCacheBitmap(BaseApplication.getInstance(), mediaItem.getIconUri().toString()), 480, 480));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateNotificationData(bitmap, mediaItem.getTitle(), mediaItem.getDescription(), mediaItem);
            } else {
                // The return value is unused because createNotification stores the result in
                // this.notification, which the notify call below reads.
                createNotification(mediaItem);
            }
        }
        if (notification != null) {
            try {
                // Posting under the fixed NOTIFICATION_ID replaces the previous notification.
                // Failures are reported through CrashReport instead of propagating.
                notificationManager.notify(NOTIFICATION_ID, notification);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    private void updateIsCollect() {
        // The collected icon is the black drawable on both themes; only the uncollected icon
        // follows the dark-bar setting.
        if (collect)
            setImageViewResource(R.id.iv_collect, R.drawable.btn_small_black_collectioned);
        else {
            if (NotificationsUtils.isDarkNotificationBar)
                setImageViewResource(R.id.iv_collect, R.drawable.btn_small_white_collection);
            else
                setImageViewResource(R.id.iv_collect, R.drawable.btn_small_black_collection);
        }
    }


    @Override
    protected Notification createNotification(IMediaItem item) {

        // Layouts and button intents are built once. The theme is read only here, so a later
        // change to isDarkNotificationBar does not swap the layouts.
        if (this.notification == null) {
            if (NotificationsUtils.isDarkNotificationBar) {
                remoteViews = new RemoteViews(playerService.getPackageName(), R.layout.notification_media_voice_dark);
                bigRemoteViews = new RemoteViews(playerService.getPackageName(), R.layout.notification_media_voice_big_dark);
            } else {
                remoteViews = new RemoteViews(playerService.getPackageName(), R.layout.notification_media_voice);
                bigRemoteViews = new RemoteViews(playerService.getPackageName(), R.layout.notification_media_voice_big);
            }

            Notification.Builder builder = new Notification.Builder(this.playerService);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(getPlayNotifyChannelName());
            }
            // A single zero vibration entry and a null sound keep pre-channel devices silent.
            this.notification = builder.setVibrate(new long[]{0})//静音
                    .setSound(null)//否则会有声音
                    .build();
            this.notification.icon = R.drawable.voice_pressed;
            this.notification.contentView = remoteViews;
            this.notification.bigContentView = bigRemoteViews;
            // FLAG_ONGOING_EVENT keeps the user from swiping the notification away; the close
            // button is the way to dismiss it.
            this.notification.flags |= Notification.FLAG_ONGOING_EVENT;

            {
                Intent intent = new Intent(PAUSE_BROADCAST_NAME);
                intent.putExtra("FLAG", PAUSE_FLAG);
                // All buttons use REQUEST_CODE with FLAG_IMMUTABLE, so only their distinct actions
                // keep these six PendingIntents separate.
                setOnClickPendingIntent(R.id.iv_pause, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            {
                Intent intent = new Intent(NEXT_BROADCAST_NAME);
                intent.putExtra("FLAG", NEXT_FLAG);
                setOnClickPendingIntent(R.id.iv_next, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            {
                Intent intent = new Intent(PRE_BROADCAST_NAME);
                intent.putExtra("FLAG", PRE_FLAG);
                setOnClickPendingIntent(R.id.iv_previous, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            {
                Intent intent = new Intent(COLLECT_BROADCAST_NAME);
                intent.putExtra("FLAG", COLLECT_FLAG);
                setOnClickPendingIntent(R.id.iv_collect, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            {
                Intent intent = new Intent(CLOSE_BROADCAST_NAME);
                intent.putExtra("FLAG", CLEAN_FLAG);
                setOnClickPendingIntent(R.id.iv_close, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
            {
                Intent intent = new Intent(ALARM_BROADCAST_NAME);
                intent.putExtra("FLAG", ALARM_FLAG);
                setOnClickPendingIntent(R.id.iv_alarm, PendingIntent.getBroadcast(this.playerService, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE));
            }
        }
        Bitmap bitmap = null;
        // A null item throws inside this try and is caught, leaving bitmap null; the null check
        // below then skips the data update.
        try {
            if (item.getIconUri() != null)
                bitmap = Images.getRoundedCornerBitmap(ImageUtils.compressBySampleSize(Images.getInstance().getCacheBitmap(BaseApplication.getInstance(), item.getIconUri().toString()), 480, 480));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            updateNotificationData(bitmap, item.getTitle(), item.getDescription(), item);
        }
        // The collect flag is set after the views are filled, so callers must redraw the collect
        // icon, as updateNotification does through updateIsCollect.
        if (item instanceof Channel)
            collect = ArticleCollectDbAdapter.getInstance().isCollect(((Channel) item).news_id);
        return this.notification;
    }

    public void updateNotificationData(Bitmap bitmap, CharSequence title, CharSequence categoryNm, final IMediaItem i) {
        // Does nothing until createNotification has built the notification and views.
        if (this.notification == null)
            return;
        this.notification.tickerText = title;
        if (i instanceof Channel) {
            Channel item = (Channel) i;
            Intent intent;
            // Periodicals open PeriodicalHomeActivity with the channel and its ids; other channels
            // use the intent that ArticleManager supplies.
            if (item.isPeriodical == 1) {
                intent = new Intent(playerService, PeriodicalHomeActivity.class);
                intent.putExtra("channel", (Parcelable) item);
                intent.putExtra("news_id", item.news_id);
                intent.putExtra("catid", item.catid);
                intent.putExtra("dirType", 0);
            } else {
                intent = ArticleManager.getIntentEnterAD(playerService, item);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A random request code makes each refresh create a new PendingIntent. Reusing one
            // code would match the earlier immutable PendingIntent and keep its old extras.
            int tag = new Random().nextInt();
            this.notification.contentIntent = PendingIntent.getActivity(playerService, tag, intent,  PendingIntent.FLAG_IMMUTABLE);
        }
        // Falls back to the launcher icon when no artwork could be loaded.
        if (bitmap != null) {
            setImageViewBitmap(R.id.image, bitmap);
        } else {
            setImageViewResource(R.id.image, R.drawable.launcher_icon);
        }
        setTextViewText(R.id.title, title);
        setTextViewText(R.id.category, categoryNm);

    }

    /**
     * Maps the timer value to its icon on the current theme, for example 1800 on a dark bar gives
     * btn_small_white_alarm_30. Any unlisted value shows the "off" icon.
     */
    private int getCloseImage(int currentSetTime) {
        if (NotificationsUtils.isDarkNotificationBar) {
            switch (currentSetTime) {
                case 600:
                    return R.drawable.btn_small_white_alarm_10;
                case 1200:
                    return R.drawable.btn_small_white_alarm_20;
                case 1800:
                    return R.drawable.btn_small_white_alarm_30;
                case 3600:
                    return R.drawable.btn_small_white_alarm_60;
                case TimingCloseUtils.TYPE_PLAYED_CURRENT:
                    return R.drawable.btn_small_white_alarm_current;
            }
            return R.drawable.btn_small_white_alarm_off;
        } else {
            switch (currentSetTime) {
                case 600:
                    return R.drawable.btn_small_black_alarm_10;
                case 1200:
                    return R.drawable.btn_small_black_alarm_20;
                case 1800:
                    return R.drawable.btn_small_black_alarm_30;
                case 3600:
                    return R.drawable.btn_small_black_alarm_60;
                case TimingCloseUtils.TYPE_PLAYED_CURRENT:
                    return R.drawable.btn_small_black_alarm_current;
            }
            return R.drawable.btn_small_black_alarm_off;
        }
    }

    /**
     * Each helper below writes the same change to both layouts. An exception, such as the views
     * still being null, is printed and ignored, and then the expanded view is not updated.
     */
    private void setImageViewBitmap(int viewId, Bitmap bitmap) {
        try {
            remoteViews.setImageViewBitmap(viewId, bitmap);
            bigRemoteViews.setImageViewBitmap(viewId, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setImageViewResource(int viewId, int resId) {
        try {
            remoteViews.setImageViewResource(viewId, resId);
            bigRemoteViews.setImageViewResource(viewId, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTextViewText(int viewId, CharSequence text) {
        try {
            remoteViews.setTextViewText(viewId, text);
            bigRemoteViews.setTextViewText(viewId, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnClickPendingIntent(int viewId, PendingIntent pendingIntent) {
        try {
            remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
            bigRemoteViews.setOnClickPendingIntent(viewId, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
