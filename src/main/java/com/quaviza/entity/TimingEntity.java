/*
 * Plain pair of a title string and an int value named res.
 */
package com.quaviza.entity;

public class TimingEntity {

    public String title;
    public int res;

}
