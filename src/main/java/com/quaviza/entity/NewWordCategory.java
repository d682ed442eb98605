/*
 * Selectable category whose toString gives catname, or Object's default text when it is null.
 */
package com.quaviza.entity;

public class NewWordCategory {
    public int id;
    public String catname;
    public boolean isChecked = false;
    public int wordNum;

    @Override
    public String toString() {
        String name = catname;
        return name == null ? super.toString() : name;
    }
}
