/*
 * Book data model: Page holds a page image and its Locations, nested by paragraph and then by
 * sentence. Location marks one sentence area on the page by a rectangle.
 */
package com.quaviza.book;

import android.graphics.Bitmap;

import java.util.TreeMap;

public class Book {
    public static class Location {
        public int id;
        public int unit_id;
        public int sequence;
        public String h;
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Location() {
        }

        /**
         * Only unit_id and sequence count here, so Locations with different ids, h values or
         * rectangles still compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Location) {
                Location l = (Location) obj;
                return l.sequence == sequence
                        && l.unit_id == unit_id;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, e.g. unit_id 2, sequence 5 gives
            // 67.
            return 31 * unit_id + sequence;
        }
    }

    public static class Page {
        public int id;
        public int page_num;
        public int unit_id;
        public int book_id;
        public Bitmap img;
        public String img_uri;
        // 段落-句子-位置信息
        public TreeMap<Integer, TreeMap<Integer, Location>> locations;
    }
}
