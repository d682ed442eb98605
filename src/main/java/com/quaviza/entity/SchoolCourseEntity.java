package com.quaviza.entity;

/**
 * A school course in a course list: column id, name and picture, chapter count, followers, the
 * user's progress and whether the user follows it (isattention 1).
 */
public class SchoolCourseEntity extends BaseEntity {
    private int catid;
    private String catname;
    private String lmpic;
    private String updatetime;
    private int num;
    private int guanzhu;
    private int finishcount;
    private int isattention;

    public int getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public String getLmpic() {
        return lmpic;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getNum() {
        return num;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(int guanzhu) {
        this.guanzhu = guanzhu;
    }

    public int getFinishcount() {
        return finishcount;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }
}
