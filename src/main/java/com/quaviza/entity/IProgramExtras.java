/*
 * Declares getters for type, cat id, dir type and a reverse flag.
 */
package com.quaviza.entity;

public interface IProgramExtras {
    int getType();
    int getCatId();
    int getDirType();
    boolean getIsReverse();
}
