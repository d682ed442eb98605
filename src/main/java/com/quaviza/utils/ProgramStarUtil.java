/*
 * Maps a score to a star count: negative gives -1, below 60 gives 0, 60-74 gives one, 75-89 gives
 * two, and 90 or more gives three; 82 gives 2.
 */
package com.quaviza.utils;

public final class ProgramStarUtil {

    private ProgramStarUtil() {
    }

    public static int starNum(int score) {
        if (score < 0) {
            return -1;
        } else if (score < 60) {
            return 0;
        } else if (score < 75) {
            return 1;
        } else if (score < 90) {
            return 2;
        } else {
            return 3;
        }
    }
}
