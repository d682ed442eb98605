package com.quaroria.kmedia;

import android.content.Context;

/**
 * The plain player: everything of APlayer, built with or without a Context (without one it takes
 * the Context of the ExoMediaPlayer it is initialised with).
 */
public class Player extends APlayer<Player> {

    public Player() {
        super();
    }

    public Player(Context context) {
        super(context);
    }

    @Override
    protected Player returnThis() {
        return this;
    }
}
