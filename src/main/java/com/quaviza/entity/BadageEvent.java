package com.quaviza.entity;

/**
 * EventBus event that updates the launcher badge: type 1 sets it to num.
 */
public class BadageEvent {
    public int type;
    public int num;
}
