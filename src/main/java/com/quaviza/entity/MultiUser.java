/*
 * Gson holder for a single username field.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

public class MultiUser {
    @SerializedName("username")
    public String username;
}
