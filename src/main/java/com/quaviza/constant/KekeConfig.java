package com.quaviza.constant;

/**
 * Fixed settings of the player screens.
 */
public final class KekeConfig {

    /**
     * Labels of the speed picker: progress 5, 15, ... 75 of the 0..80 bar map to index 0..7
     * ((progress - 5) / 10), i.e. speed progress * 0.02 + 0.3.
     */
    public static final String[] AUDIO_SPEED_STR = {"0.4x", "0.6x", "0.8x", "1.0x", "1.2x", "1.4x", "1.6x", "1.8x"};

    private KekeConfig() {
    }
}
