package com.quaviza.media;

import android.content.Context;

import com.quaviza.utils.PlayerAssist;

/**
 * The application's player of short sounds (right / wrong answers, words) beside the article
 * player: PlayerAssist's shared default player.
 */
public class PlayerAssistDialog extends PlayerAssist {

    public PlayerAssistDialog(Context context) {
        super(context);
    }
}
