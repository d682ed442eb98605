package com.quaviza.activity.composition.entity;

/**
 * A sample composition as shown by EnExampleAdapter, one QuestionBean per paragraph or picture.
 */
public class CompositionDetailEntity {

    /**
     * One paragraph (cn, HTML, aligned by gravity: 0 start, 1 centred bold, 2 end) and/or one picture.
     */
    public static class QuestionBean {
        public String cn;
        public int gravity;
        public ImgBean img;
    }

    /** A picture and its size in pixels. */
    public static class ImgBean {
        public String url;
        public int width;
        public int height;
    }
}
