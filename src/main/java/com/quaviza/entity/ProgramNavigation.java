/*
 * A navigation category that Gson parses from the catid, catname and catpic keys and exposes
 * through the IProgram getters. Its item type is 1 by default and isChild always returns 0.
 */
package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProgramNavigation implements IProgram {
    @SerializedName("catid")
    public String catId;
    @SerializedName("catname")
    public String catName;
    @SerializedName("catpic")
    public String catPic;
    public int itemType=1;
    @Override
    public int isChild(){
        return 0;
    }
    /**
     * Stays null unless Gson finds a cmenu array, so code that iterates it needs a null check.
     */
    public ArrayList<Cmenu> cmenu=null;
    @Override
    public String getCatId() {
        return catId;
    }

    @Override
    public String getCatName() {
        return catName;
    }

    @Override
    public String getCatPic() {
        return catPic;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
