/*
 * Groups EnHistory records under one date, with the formatted date, day and month strings.
 */
package com.quaviza.activity.composition.entity;

import java.util.ArrayList;

public class DateCategory {

    public String dateFormat;
    public String day;
    public String month;
    public ArrayList<EnHistory> list;
}
