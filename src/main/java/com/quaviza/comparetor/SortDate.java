package com.quaviza.comparetor;

import com.quaviza.entity.NewWordEntity;

import java.util.Comparator;

/**
 * Orders new words by the day they were added (updatetime, "yyyy-MM-dd"), then by their creation
 * time, newest first unless told otherwise. Words of one day stay together. Null entries go last.
 */
public class SortDate implements Comparator<NewWordEntity> {
    private final boolean desc;

    public SortDate() {
        this(true);
    }

    public SortDate(boolean desc) {
        this.desc = desc;
    }

    @Override
    public int compare(NewWordEntity o1, NewWordEntity o2) {
        if (o1 == null || o2 == null) {
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        }
        String d1 = o1.updatetime == null ? "" : o1.updatetime;
        String d2 = o2.updatetime == null ? "" : o2.updatetime;
        int v = d1.compareTo(d2);
        if (v == 0) {
            v = Long.compare(o1.created_time, o2.created_time);
        }
        return desc ? -v : v;
    }
}
