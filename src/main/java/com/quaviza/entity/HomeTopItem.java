/*
 * Adds icon, title, action, extendId and a string map to LatestOutList, none of which its
 * parceling writes.
 */
package com.quaviza.entity;

import java.util.Map;

public class HomeTopItem extends LatestOutList {
    public String icon;
    public String title;
    public String action;
    public int extendId;
    public Map<String,String> extra_params;
}
