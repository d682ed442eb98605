/*
 * Sorts PhraseEntity objects by dateline, newest first when desc is true and oldest first
 * otherwise; a null entity compares equal to anything.
 */
package com.quaviza.activity.phrase.entity;

import com.evbedor.lib.entity.PhraseEntity;

import java.util.Comparator;

public class SortPhraseDate implements Comparator<PhraseEntity> {
    private boolean desc;

    public SortPhraseDate(boolean desc) {
        this.desc = desc;
    }

    @Override
    public int compare(PhraseEntity o1, PhraseEntity o2) {
        if (o1 != null && o2 != null) {
            // Arguments are swapped here and again in compare(long, long): with desc true and
            // datelines 5 and 9, this returns Long.compare(9, 5) = 1, so 9 sorts first.
            return compare(o2.dateline, o1.dateline);
        }
        return 0;
    }

    public int compare(long o1, long o2) {
        if (desc) {
            return Long.compare(o1, o2);
        } else {
            return Long.compare(o2, o1);
        }
    }
}
