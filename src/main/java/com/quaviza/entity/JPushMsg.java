/*
 * Holds a message's type, uid and time plus a nested ParamsEntity of optional fields.
 * ParamsEntity's uid is an int, while the outer uid is a long.
 */
package com.quaviza.entity;

public class JPushMsg {

    public int type;
    public long uid;
    public long time;
    public ParamsEntity params;

    public static class ParamsEntity {

        public int uid;
        public int count;
        public String class_num;
        public String title;
        public String msg;
        public int tid;
        public int tagid;
        public String homeword_id;
        public String username;
        public long doid;
    }
}
