/*
 * Converts a position in an adapter that holds ad rows back to an index into a content list of
 * length size. It keeps the raw position when no adapter is given, the lookup throws, or the
 * result falls outside 0 to size minus one.
 */
package com.quaviza.utils;

import com.youdao.sdk.nativeads.YouDaoAdAdapter;
import com.youdao.sdk.nativeads.YouDaoRecyclerAdapter;

public class YouDaoUtils {
    public static int getPosition(int position, YouDaoAdAdapter mAdAdapter, int size) {
        int index = position;
        if (mAdAdapter != null) {
            try {
                index = mAdAdapter.getOriginalPosition(position);
                if (index < 0 || index >= size) {
                    index = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
                index = position;
            }
        }
        // Clamps to 0..size-1: size 5 and position 7 give 4, but size 0 gives -1.
        if (index < 0) index = 0;
        if (index >= size) index = size - 1;

        return index;
    }

    public static int getPosition(int position, YouDaoRecyclerAdapter mAdAdapter, int size) {
        int index = position;
        if (mAdAdapter != null) {
            try {
                index = mAdAdapter.getOriginalPosition(position);
                if (index < 0 || index >= size) {
                    index = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
                index = position;
            }

            // Clamping here runs only when an adapter is given, so with null the raw position is
            // returned unclamped.
            if (index < 0) index = 0;
            if (index >= size) index = size - 1;
        }


        return index;
    }
}
