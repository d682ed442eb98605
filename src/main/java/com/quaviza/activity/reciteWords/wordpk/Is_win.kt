/*
 * Returns 1 when player 1 has more points, or equal points and less used time. Returns 0 when
 * player 1 loses, and 3 on a full tie.
 */
package com.quaviza.activity.reciteWords.wordpk

fun isWin(point1: Int, point2: Int, usedTime1: Int, usedTime2: Int): Int {
    if (point1 > point2) {
        return 1
    } else if (point1 == point2) {
        if (usedTime1 < usedTime2) {
            return 1
        } else if (usedTime1 > usedTime2) {
            return 0
        } else {
            return 3;
        }
    } else {
        return 0
    }
}
