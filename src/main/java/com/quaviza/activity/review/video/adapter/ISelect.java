/*
 * Lets callers read and change which list position is highlighted.
 */
package com.quaviza.activity.review.video.adapter;

public interface ISelect {
    int getSelect();

    void setSelect(int select);
}
