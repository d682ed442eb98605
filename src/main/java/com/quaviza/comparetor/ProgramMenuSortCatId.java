/*
 * Sorts ProgramMenu objects by their int catid in descending order, and treats a null on either
 * side as equal to anything.
 */
package com.quaviza.comparetor;

import com.quaviza.entity.ProgramMenu;

import java.util.Comparator;

public class ProgramMenuSortCatId implements Comparator {
    public int compare(Object o1, Object o2) {
        ProgramMenu p1 = (ProgramMenu) o1;
        ProgramMenu p2 = (ProgramMenu) o2;
        return compareCatId(p1, p2);
    }

    // Orders menus by numeric catid, highest first; unparsable ids compare as equal
    public int compareCatId(ProgramMenu o1, ProgramMenu o2) {
        int v = 0;
        if (o1 != null && o2 != null) {
            try {
                // The operands are swapped so the order is descending: with o1.catid 3 and
                // o2.catid 5, compareIds(5, 3) returns 1, and o1 sorts after o2.
                int id1 = o2.catid;
                int id2 = o1.catid;
                v = compareIds(id1, id2);
            } catch (Exception e) {
            }
        }
        return v;
    }

    /**
     * Compares instead of subtracting, so values far apart cannot overflow the int result.
     */
    public static int compareIds(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
