/*
 * Three leaderboard kinds, each pairing a numeric type with the request method that fetches its
 * ranking and a display title.
 */
package com.quaviza.activity.speech;

public enum RankType {
    TypeSpeech(1, "text_read_articlefollowsort", "跟读排行榜"),
    TypeSudoku(2, "text_read_sudokuexamsort", "九宫格排行榜"),
    TypeFilling(3, "text_read_fillexamsort", "听写排行榜");
    public final int type;
    public final String method;
    public final String name;

    RankType(int type, String method, String name) {
        this.type = type;
        this.method = method;
        this.name = name;
    }
}
