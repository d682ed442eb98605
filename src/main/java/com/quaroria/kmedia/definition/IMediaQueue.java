package com.quaroria.kmedia.definition;

import android.os.Bundle;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.assist.MediaQueueListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The play list of a player: its items, the current index, how the player moves on when an item
 * ends (auto-skip mode) and how often an item repeats first (item loop). Moving to another item
 * asks the MediaQueueListeners first; when none takes it, the queue plays the item itself.
 */
public class IMediaQueue {
    /** Auto-skip modes: in order, at random, or stay on the current item. */
    public static final int SKIP_MODE_ORDER = 1;
    public static final int SKIP_MODE_RANDOM = 2;
    public static final int SKIP_MODE_SINGLE = 3;

    private final List<IMediaItem> mediaItems = new ArrayList<>();
    private final List<MediaQueueListener> listeners = new CopyOnWriteArrayList<>();
    private final Bundle bundle = new Bundle();
    private final Random random = new Random();
    private IPlayer player;
    private int currentIndex = -1;
    private int autoSkipMode = SKIP_MODE_ORDER;
    /** Extra plays of an item before moving on; IPlayer.LOOP_INFINITE repeats it without end. */
    private int itemLoop = 0;
    private int itemLoopedCount = 0;

    public IMediaQueue() {
    }

    public IMediaQueue(IPlayer player) {
        this.player = player;
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
    }

    /**
     * Replaces the items. The current item stays current when the new list holds its id.
     */
    public synchronized void update(List<? extends IMediaItem> items) {
        IMediaItem current = getCurrentMediaItem();
        List<IMediaItem> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        mediaItems.clear();
        mediaItems.addAll(copy);
        currentIndex = current == null ? -1 : indexOf(current.getMediaId());
    }

    /**
     * A copy of the items; changing it does not change the queue.
     */
    public synchronized List<IMediaItem> getMediaItems() {
        return new ArrayList<>(mediaItems);
    }

    public synchronized IMediaItem getMediaItem(int index) {
        return index >= 0 && index < mediaItems.size() ? mediaItems.get(index) : null;
    }

    public synchronized IMediaItem getMediaItem(String mediaId) {
        int index = indexOf(mediaId);
        return index < 0 ? null : mediaItems.get(index);
    }

    public synchronized int indexOf(String mediaId) {
        if (mediaId == null) return -1;
        for (int i = 0; i < mediaItems.size(); i++) {
            IMediaItem item = mediaItems.get(i);
            if (item != null && mediaId.equals(item.getMediaId())) return i;
        }
        return -1;
    }

    public synchronized boolean setCurrentIndex(int index) {
        if (index < 0 || index >= mediaItems.size()) return false;
        if (index != currentIndex) itemLoopedCount = 0;
        currentIndex = index;
        return true;
    }

    public synchronized boolean setCurrentIndex(String mediaId) {
        return setCurrentIndex(indexOf(mediaId));
    }

    public synchronized int getCurrentIndex() {
        return currentIndex;
    }

    public synchronized IMediaItem getCurrentMediaItem() {
        return getMediaItem(currentIndex);
    }

    public synchronized int size() {
        return mediaItems.size();
    }

    public synchronized boolean isEmpty() {
        return mediaItems.isEmpty();
    }

    public synchronized void clear() {
        mediaItems.clear();
        currentIndex = -1;
        itemLoopedCount = 0;
    }

    /**
     * Free-form extras kept with the queue, e.g. the order of the list ("isReverse").
     */
    public Bundle bundle() {
        return bundle;
    }

    public void setAutoSkipMode(int autoSkipMode) {
        this.autoSkipMode = autoSkipMode;
    }

    public int getAutoSkipMode() {
        return autoSkipMode;
    }

    /**
     * @param itemLoop extra plays of an item; IPlayer.LOOP_INFINITE for no end, IPlayer.KEEP to
     *                 keep the count and only restart counting.
     */
    public void setItemLoop(int itemLoop) {
        if (itemLoop != IPlayer.KEEP) this.itemLoop = itemLoop;
        itemLoopedCount = 0;
    }

    public int getItemLoop() {
        return itemLoop;
    }

    public void addListener(MediaQueueListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MediaQueueListener listener) {
        listeners.remove(listener);
    }

    public boolean skipToNext() {
        if (isEmpty()) return false;
        return skipToIndex(autoSkipMode == SKIP_MODE_RANDOM ? randomIndex() : (currentIndex + 1) % size());
    }

    public boolean skipToPrevious() {
        if (isEmpty()) return false;
        int index = autoSkipMode == SKIP_MODE_RANDOM ? randomIndex() : (currentIndex - 1 + size()) % size();
        return skipToIndex(index);
    }

    /**
     * Moves to index: a listener may take the skip over; otherwise the item becomes current and
     * is played.
     */
    public boolean skipToIndex(int index) {
        IMediaItem item = getMediaItem(index);
        if (item == null) return false;
        for (MediaQueueListener listener : listeners) {
            if (listener.onSkipQueueIndex(index)) {
                setCurrentIndex(index);
                return true;
            }
        }
        setCurrentIndex(index);
        return player != null && player.play(item);
    }

    /**
     * Called by the player when the current item has ended.
     *
     * @return true when playback goes on (item loop or the next item).
     */
    public boolean onItemCompleted() {
        IMediaItem current = getCurrentMediaItem();
        if (current == null || player == null) return false;
        if (itemLoop == IPlayer.LOOP_INFINITE || itemLoopedCount < itemLoop) {
            itemLoopedCount++;
            player.seekTo(0);
            return player.start();
        }
        itemLoopedCount = 0;
        switch (autoSkipMode) {
            case SKIP_MODE_ORDER:
                if (size() > 1) return skipToIndex((currentIndex + 1) % size());
                return false;
            case SKIP_MODE_RANDOM:
                if (size() > 1) return skipToIndex(randomIndex());
                return false;
            default:
                return false;
        }
    }

    private int randomIndex() {
        int size = size();
        if (size <= 1) return 0;
        int index;
        do {
            index = random.nextInt(size);
        } while (index == currentIndex);
        return index;
    }
}
