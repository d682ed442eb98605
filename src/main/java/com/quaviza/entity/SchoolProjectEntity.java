package com.quaviza.entity;

/**
 * A school exam project (searchtype) with its title, description and icon, whether it is open
 * and enabled, and its item count; stored locally by the examination table.
 */
public class SchoolProjectEntity extends BaseEntity {
    private int searchtype;
    private String title;
    private String desc;
    private String icon;
    private int is_open;
    private int is_enable;
    private int count;

    public SchoolProjectEntity() {
    }

    public int getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(int searchtype) {
        this.searchtype = searchtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
