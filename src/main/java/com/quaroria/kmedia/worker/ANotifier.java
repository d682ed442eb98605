package com.quaroria.kmedia.worker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaroria.kmedia.service.PlayerService;
import com.quaroria.kmedia.utils.L;

/**
 * Base of the playback notification: receives the notification's button broadcasts (the actions
 * of getAudioControlsIntentFilter) and posts or refreshes the notification when the player asks.
 */
public abstract class ANotifier extends BroadcastReceiver {
    protected static final String TAG = "ANotifier";
    protected static final int NOTIFICATION_ID = 0x6b6d;
    protected static final int REQUEST_CODE = 0x6b6e;

    protected PlayerService playerService;
    protected NotificationManager notificationManager;
    protected Notification notification;
    /** The item the notification shows. */
    protected IMediaItem mediaItem;
    private boolean initSuccess;
    private boolean registered;
    private boolean foreground;

    public void init(PlayerService ps) {
        playerService = ps;
        notificationManager = (NotificationManager) ps.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = getAudioControlsIntentFilter();
        if (filter != null && !registered) {
            if (Build.VERSION.SDK_INT >= 33) {
                ps.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ps.registerReceiver(this, filter);
            }
            registered = true;
        }
        initSuccess = notificationManager != null;
    }

    public boolean isInitSuccess() {
        return initSuccess && playerService != null && playerService.player() != null;
    }

    protected abstract IntentFilter getAudioControlsIntentFilter();

    protected abstract Notification createNotification(IMediaItem item);

    public abstract void updateNotification(boolean mediaChanged);

    public void updateNotification() {
        updateNotification(false);
    }

    /**
     * Called by the service for each notification request of the player. The notification is built
     * (createNotification) for the first item it shows before any update draws into it: the first
     * request may be a state change, when playback started before the service was bound and this
     * notifier set.
     */
    public void onNotificationRequired(int refreshCause, IMediaItem item) {
        if (refreshCause == IPlayer.NOTIFICATION_NONE) {
            stopNotification();
            return;
        }
        boolean mediaChanged = refreshCause == IPlayer.NOTIFICATION_MEDIA_CHANGED || mediaItem == null;
        if (mediaChanged) mediaItem = item;
        if (notification == null && mediaItem != null && isInitSuccess()) notification = createNotification(mediaItem);
        updateNotification(mediaChanged);
        // The first notification of a playing item puts the service in the foreground, so playing
        // goes on with the app in the background.
        if (notification != null && !foreground && playerService != null) {
            playerService.startForeground(NOTIFICATION_ID, notification);
            foreground = true;
        }
    }

    public void stopNotification() {
        if (foreground && playerService != null) playerService.stopForeground(true);
        foreground = false;
        if (notificationManager != null) notificationManager.cancel(NOTIFICATION_ID);
        notification = null;
    }

    public void release() {
        stopNotification();
        if (registered && playerService != null) {
            try {
                playerService.unregisterReceiver(this);
            } catch (Exception e) {
                L.printStackTrace(e);
            }
            registered = false;
        }
        initSuccess = false;
    }
}
