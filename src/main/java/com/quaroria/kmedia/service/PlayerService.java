/*
 * Binds one player to one notifier through a listener on the player. That listener turns each
 * notification request into a notifier call carrying the queue's current item, or null when there
 * is no queue. Swapping the player first removes the listener from the old one. Swapping the
 * notifier releases the old one before initialising the new one.
 */
package com.quaroria.kmedia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.definition.IMediaQueue;
import com.quaroria.kmedia.worker.ANotifier;

/**
 * Bound service that keeps a player alive in the background and drives its notifier: every
 * notification request of the player is passed on to the notifier with the current queue item.
 */
public class PlayerService extends Service {
    private final PlayerBinder binder = new PlayerBinder();
    private IPlayer player;
    private ANotifier notifier;
    /**
     * True only while detach removes the listener, so onRemoved can tell that removal apart from
     * any other and re-adds the listener only in the other cases.
     */
    private boolean detaching;

    private final PlayerListener notificationListener = new PlayerListener() {
        @Override
        public void onNotificationRequired(int refreshCause) {
            if (notifier == null || player == null) return;
            IMediaQueue queue = player.getMediaQueue();
            notifier.onNotificationRequired(refreshCause, queue == null ? null : queue.getCurrentMediaItem());
        }

        @Override
        public void onRemoved() {
            // Removing every listener (shutdown) must not cut the service off its player.
            if (!detaching && player != null) player.addListener(this);
        }
    };

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the process is killed, the system does not restart this service on its own.
        return START_NOT_STICKY;
    }

    public IPlayer player() {
        return player;
    }

    public void setPlayer(IPlayer player) {
        // Takes the listener off the previous player so it stops driving this notifier.
        detach();
        this.player = player;
        if (player != null) player.addListener(notificationListener);
    }

    public ANotifier getNotifier() {
        return notifier;
    }

    public void setNotifier(ANotifier notifier) {
        // The old notifier is released before the new one is given this service.
        if (this.notifier != null) this.notifier.release();
        this.notifier = notifier;
        if (notifier != null) notifier.init(this);
    }

    @Override
    public void onDestroy() {
        if (notifier != null) notifier.release();
        detach();
        super.onDestroy();
    }

    private void detach() {
        if (player == null) return;
        detaching = true;
        player.removeListener(notificationListener);
        detaching = false;
    }
}
