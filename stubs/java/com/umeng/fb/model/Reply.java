// Stand-in for the old Umeng feedback SDK (com.umeng.fb), which no registry serves; member names
// are the ones the app calls.
package com.umeng.fb.model;

/**
 * One message of a feedback conversation.
 */
public class Reply {
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENDING = "sending";
    public static final String STATUS_SENT = "sent";

    /** The text. */
    public String g;
    /** "user_reply" or "dev_reply". */
    public String j;
    /** When it was written, ms since the epoch. */
    public long k;
    /** "not_sent", "sending" or "sent". */
    public String l;

    public Reply(String content, String type, long time, String status) {
        g = content;
        j = type;
        k = time;
        l = status;
    }
}
