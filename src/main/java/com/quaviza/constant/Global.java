package com.quaviza.constant;

import com.quaviza.entity.TransceiverEntity;

import java.util.ArrayList;

/**
 * Process-wide state of the radio player: the station list being played and the index of the current one.
 */
public class Global {
    public static ArrayList<TransceiverEntity> radioPlayList;
    public static int position;
}
