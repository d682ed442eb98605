/*
 * Plain holder for a category entry: id, icon, title, download count and a type string used by the
 * album list page, with a toString for logging.
 */
package com.quaviza.entity;

public class Category {
    public String id;
    public String icon;
    public String title;
    public int downloadCount;

    //专辑列表页面
    public String type;

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", downloadCount=" + downloadCount +
                ", type='" + type + '\'' +
                '}';
    }
}
