/*
 * Declares getters for item type, cat id, cat name and a ProgramMenu.
 */
package com.quaviza.entity;

public interface IProgramWeiClass {
    int getItemType();
    int getCatId();

    String getCatName();
    ProgramMenu getProgramMenu();
}
