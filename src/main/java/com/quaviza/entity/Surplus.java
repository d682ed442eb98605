/*
 * Gson wrapper whose only content is the list of push modules.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Surplus {
    @SerializedName("list")
    public ArrayList<ProNewestPushModule> list;
}
