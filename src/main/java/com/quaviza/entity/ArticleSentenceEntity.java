package com.quaviza.entity;

import com.quaviza.manager.ArticleManager;

import java.util.List;

/**
 * One sentence of a course (school course / spoken practice) article: en / cn with its time, the
 * play range the practice screens set on it, and the user's reading result.
 */
public class ArticleSentenceEntity extends BaseEntity {
    private String en;
    private String cn;
    /** Start time as the lyric text gives it, e.g. "00:12.30". */
    private String time;
    /** Play range in ms, set from time by the practice screens. */
    private int millisecond;
    private int end;
    /** Range of the sentence in a recorded answer, in ms. */
    public long start_time;
    public long end_time;
    public boolean is_join;
    private List<WordEntity> result;
    private int correct;
    private int score1;
    private int score2;
    private int credit;
    /** Local file of the user's recording. */
    private String armSrc;

    public String getEn() {
        return en;
    }

    public String getCn() {
        return cn;
    }

    /**
     * Start of the sentence in ms, parsed from time.
     */
    public int getTimeInMillis() {
        return ArticleManager.TimeStr(time);
    }

    public int getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(int millisecond) {
        this.millisecond = millisecond;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public List<WordEntity> getResult() {
        return result;
    }

    public void setResult(List<WordEntity> result) {
        this.result = result;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getArmSrc() {
        return armSrc;
    }

    public void setArmSrc(String armSrc) {
        this.armSrc = armSrc;
    }
}
