/*
 * Records one user play entry; status starts as FAILED, the constant 2.
 */
package com.quaviza.entity;

public class UserPlayHistory {
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;
    public int timeS;
    public int playTime;
    public int status = 2;
    public String userId;
}
