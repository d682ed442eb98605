/*
 * Holds joinperm and close as strings, an int state, and a thread subject and time. All are
 * private behind getters and setters, with no other logic.
 */
package com.quaviza.entity;

public class GroupJoinRespEntity extends BaseEntity {


    private String joinperm;
    private String close;

    private int state;

    public String getJoinperm() {
        return joinperm;
    }

    public void setJoinperm(String joinperm) {
        this.joinperm = joinperm;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    private String threadsubject;

    public String getThreadsubject() {
        return threadsubject;
    }

    public void setThreadsubject(String threadsubject) {
        this.threadsubject = threadsubject;
    }

    /**
     * threadtime is a long, unlike the int state, so it holds values beyond the 32-bit range.
     */
    private long threadtime;

    public long getThreadtime() {
        return threadtime;
    }

    public void setThreadtime(long threadtime) {
        this.threadtime = threadtime;
    }
}
