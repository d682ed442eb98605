package com.quaviza.entity;

import java.util.List;

/**
 * A group of the question book (wrong / collected questions): its name, question count and the
 * columns under it.
 */
public class QuesionsExpandEntity extends BaseEntity {
    public String name;
    public int count;
    public List<ListEntity> list;

    /**
     * A column of the group: name, question count, question type and column id.
     */
    public static class ListEntity extends BaseEntity {
        public String name;
        public int count;
        public int type;
        public int columnid;
    }
}
