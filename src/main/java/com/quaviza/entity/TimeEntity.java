/*
 * A selectable timer option: a time value, whether it is checked, and a type such as one of the
 * two codes below.
 */
package com.quaviza.entity;

public class TimeEntity {

    public int time;
    public boolean check;
    public int type;

    public TimeEntity(int time, boolean check, int type) {
        this.time = time;
        this.check = check;
        this.type = type;
    }

    public final static int TIME_NORMAL = 0x3e9;//定时正常

    public final static int TIME_CANCEL = 0x3ea;//定时取消
}
