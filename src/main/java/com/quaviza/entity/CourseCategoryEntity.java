package com.quaviza.entity;

/**
 * A level tab of a school course: its title and level number.
 */
public class CourseCategoryEntity extends BaseEntity {
    private String title;
    private int level;

    public CourseCategoryEntity() {
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
