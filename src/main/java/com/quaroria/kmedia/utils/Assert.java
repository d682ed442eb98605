package com.quaroria.kmedia.utils;

/**
 * Index checks shared by the player classes.
 */
public class Assert {

    /**
     * Clamps index into 0..size-1; with an empty range it returns 0.
     */
    public static int reviseIndex(int index, int size) {
        if (size <= 0 || index < 0) return 0;
        return index >= size ? size - 1 : index;
    }
}
