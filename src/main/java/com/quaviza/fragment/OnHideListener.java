/*
 * Declares two padding-top callbacks, each taking a padding value and returning an int.
 */
package com.quaviza.fragment;

public interface OnHideListener {
    int setPaddingTop(int paddingTop);
    int reCalculateTop(int paddingTop, boolean isAddAnim);
}
