package com.quaviza.comparetor;

import com.quaviza.entity.NewWordEntity;

import java.util.Comparator;

/**
 * Orders new words alphabetically, ignoring case (A to Z unless told otherwise), so words with one
 * first letter stay together. Null entries go last.
 */
public class SortWord implements Comparator<NewWordEntity> {
    private final boolean desc;

    public SortWord() {
        this(false);
    }

    public SortWord(boolean desc) {
        this.desc = desc;
    }

    @Override
    public int compare(NewWordEntity o1, NewWordEntity o2) {
        if (o1 == null || o2 == null) {
            return o1 == o2 ? 0 : (o1 == null ? 1 : -1);
        }
        String w1 = o1.word == null ? "" : o1.word;
        String w2 = o2.word == null ? "" : o2.word;
        int v = w1.compareToIgnoreCase(w2);
        return desc ? -v : v;
    }
}
