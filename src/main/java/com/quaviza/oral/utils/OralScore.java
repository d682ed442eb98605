package com.quaviza.oral.utils;

/**
 * Scores (0-100) of one spoken sentence or word: overall point, fluency, completeness and
 * pronunciation.
 */
public class OralScore {
    public int point;
    public int fluency;
    public int integrity;
    public int pronunciation;

    public OralScore() {
    }
}
