/*
 * Declares getters for isChild, item type, and cat name, pic and id. isChild returns an int.
 */
package com.quaviza.entity;

public interface IProgram {
    public int isChild();
    public int getItemType();
    public String getCatName();
    public String getCatPic();
    public String getCatId();
}
