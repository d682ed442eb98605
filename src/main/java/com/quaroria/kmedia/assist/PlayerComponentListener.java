package com.quaroria.kmedia.assist;

import com.quaroria.kmedia.PlayerListener;

/**
 * One listener for both the player and its media queue.
 */
public class PlayerComponentListener extends PlayerListener implements MediaQueueListener {

    @Override
    public boolean onSkipQueueIndex(int queueIndex) {
        return false;
    }
}
