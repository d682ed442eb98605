/*
 * Holds one Player backed by ExoMediaPlayer, built lazily for a context, and resets it between
 * uses.
 */
package com.quaviza.utils;

import android.content.Context;

import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.exo.ExoMediaPlayer;

public class PlayerAssist {
    final private Context context;
    private Player defaultPlayer;

    public PlayerAssist(Context context) {
        this.context = context;
    }

    /**
     * Later calls reset and return the same instance instead of building another one.
     */
    public Player getDefaultPlayer() {
        if (defaultPlayer != null) {
            defaultPlayer.reset();
            return defaultPlayer;
        }
        defaultPlayer = new Player(context).init(new ExoMediaPlayer(context));
        return defaultPlayer;
    }

    public void reset() {
        if (defaultPlayer != null) {
            defaultPlayer.reset();
        }
    }
}
