/*
 * Holds a description, a resource id and a close time, all set in the constructor and left public.
 */
package com.quaviza.entity;

public class AutoCloseEntity {
    public String desc;
    public int resId;
    public int closeTime;
    public AutoCloseEntity(String desc, int resId, int closeTime){
        this.desc = desc;
        this.resId = resId;
        this.closeTime = closeTime;
    }
}
