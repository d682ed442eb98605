package com.quaroria.kmedia.assist;

import com.quaroria.kmedia.definition.IPositionUnitList;

/**
 * Searches in position-unit lists.
 */
public class PositionsHelper {

    /**
     * The last unit that starts at or before positionMs (units are in start order), or -1 when
     * none does.
     */
    public static int searchStartIndex(IPositionUnitList list, long positionMs) {
        if (list == null) return -1;
        int low = 0, high = list.positionUnitSize() - 1, found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.getStartPosition(mid) <= positionMs) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
