/*
 * Defines int type codes and getLatestType, through which implementers report one.
 */
package com.quaviza.entity;

public interface LatestEntity {
    int TOP_TITLE = -1;
    int CONTENT_ARTICLE = 0;
    int CONTENT_PROGRAM = 1;
    int TOP_IMAGE_PAGE = 3;
    int BOTTOM_MENU = 4;
    int getLatestType();
}
