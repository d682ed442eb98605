package com.quaviza.book;

/**
 * Reading modes. The two CHOOSE states are the steps of picking the A and B points before
 * AB_REPEAT.
 */
public enum ReadMode {
    /**
     * 点读
     */
    DIANDU,
    /**
     * 联读
     */
    LIAN_DU,
    /**
     * 复读选A
     */
    AB_REPEAT_CHOOSE_A,
    /**
     * 复读选B
     */
    AB_REPEAT_CHOOSE_B,
    /**
     * 复读
     */
    AB_REPEAT
}
