/*
 * Row-type codes for course list items; each item's getType returns a code, and a list can switch
 * on it to choose a layout.
 */
package com.quaviza.activity.course.entity;

public interface ICourse {

    int SIGN_IN = 1;

    /**
     * 配音列表
     */
    int DUBBING = 2;

    /**
     * 训练列表
     */
    int TRAINING = 3;

    /**
     * 底部细线
     */
    int BOTTOM_DIVIDER = 5;

    /**
     * title1
     */
    int TITLE1 = 21;

    /**
     * title2
     */
    int TITLE2 = 22;

    /**
     * column1
     */
    int COLUMN1 = 41;

    /**
     * column2
     */
    int COLUMN2 = 42;

    /**
     * 配音课程
     */
    int DUBBING_COLUMN = 6;

    int getType();
}
