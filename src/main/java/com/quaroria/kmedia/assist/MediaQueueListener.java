package com.quaroria.kmedia.assist;

/**
 * Told before the media queue moves to another item.
 */
public interface MediaQueueListener {

    /**
     * @return true when the listener took care of the skip; the queue then neither moves nor plays.
     */
    boolean onSkipQueueIndex(int queueIndex);
}
