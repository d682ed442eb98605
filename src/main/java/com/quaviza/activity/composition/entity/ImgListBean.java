package com.quaviza.activity.composition.entity;

/**
 * A picture of a spoken composition task and its scores.
 */
public class ImgListBean {

    /**
     * The three part scores (0-100) of the task: role play, key sentence repeat and question answers.
     */
    public static class ImgScoreInfoBean {
        public int rolePlay;
        public int keyRepeat;
        public int contactQna;
    }
}
