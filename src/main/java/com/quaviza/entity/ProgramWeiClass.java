/*
 * Pairs a category id and name with an optional ProgramMenu behind the IProgramWeiClass getters.
 * The item type is 0 unless it is passed to the constructor.
 */
package com.quaviza.entity;

public class ProgramWeiClass implements IProgramWeiClass {
    public int catId;
    public String catName;
    public ProgramMenu menu;
    public int itemType=0;

    public ProgramWeiClass() {
    }
    public ProgramWeiClass(int itemType) {
        this.itemType=itemType;
    }
    @Override
    public int getCatId() {
        return catId;
    }

    @Override
    public String getCatName() {
        return catName;
    }

    @Override
    public ProgramMenu getProgramMenu() {
        return menu;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
