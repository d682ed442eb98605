package com.quaviza.entity;

/**
 * A sudoku (nine-grid) exercise a user did: the article, its column, the score and time taken.
 */
public class UserSudokuEntity extends BaseEntity {
    private String news_id;
    private int catid;
    private String catname;
    private String title;
    private int score;
    private long time;
    private long updatetime;

    public String getNews_id() {
        return news_id;
    }

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }

    public long getUpdatetime() {
        return updatetime;
    }
}
