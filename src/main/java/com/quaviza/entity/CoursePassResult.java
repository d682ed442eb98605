/*
 * Outcome of passing a course step: credits, the next item's id as a long, two further credit
 * counts and the next ProgramDetailItem. The four counts sit behind getters and setters, while
 * nextcontent is a public field.
 */
package com.quaviza.entity;

public  class CoursePassResult  extends  BaseEntity{
    private  int credits;
    private long nextid;
    private int  bcredits;
    private  int acredits;

    /**
     * Public and without accessors, unlike the four private fields above.
     */
    public ProgramDetailItem nextcontent;

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public long getNextid() {
        return nextid;
    }

    public void setNextid(long nextid) {
        this.nextid = nextid;
    }

    public int getBcredits() {
        return bcredits;
    }

    public void setBcredits(int bcredits) {
        this.bcredits = bcredits;
    }

    public int getAcredits() {
        return acredits;
    }

    public void setAcredits(int acredits) {
        this.acredits = acredits;
    }
}
