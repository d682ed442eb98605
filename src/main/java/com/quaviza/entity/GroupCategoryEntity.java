package com.quaviza.entity;

/**
 * A group category tab: its title and the type the group list is requested with.
 */
public class GroupCategoryEntity extends BaseEntity {
    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
