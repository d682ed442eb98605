/*
 * Models a three-level region tree held in public fields: CityEntity at level 0 holds a list of
 * ListBeanX at level 1, and each ListBeanX holds ListBean leaves at level 2. All three implement
 * IRegion, so a list or picker can treat any level the same way. It reads the id, name, letter,
 * check and showLetter flags and, for inner nodes, the children through cityList. Equality and
 * ordering at every level look only at first_char, never at id or name.
 */
package com.quaviza.mall.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity implements IRegion, Comparable<CityEntity> {
    public boolean showLetter;
    public String first_char;
    public boolean check;
    public int id;
    public String title;
    public List<ListBeanX> list;

    /**
     * Two CityEntity objects are equal when their first_char strings match, so two provinces
     * starting with the same letter compare equal; otherwise this falls back to identity. The
     * other object's first_char must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof CityEntity) {
            CityEntity other = (CityEntity) obj;
            if (other.firstChar().equals(firstChar())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public boolean showLetter() {
        return showLetter;
    }

    @Override
    public boolean checked() {
        return check;
    }

    @Override
    public String name() {
        return title;
    }

    @Override
    public String firstChar() {
        return first_char;
    }

    /**
     * Inner levels have no zip code and return an empty string; only ListBean carries one.
     */
    @Override
    public String zipcode() {
        return "";
    }

    /**
     * Returns a fresh copy of the children, which widens the element type to IRegion and leaves
     * the list field untouched when callers change the result; list must not be null.
     */
    @Override
    public List<IRegion> cityList() {
        return new ArrayList<>(list);
    }

    /**
     * Orders by the code of the first character only, so 'B' against 'D' gives -2; later
     * characters are ignored, and an empty first_char throws StringIndexOutOfBoundsException.
     */
    @Override
    public int compareTo(CityEntity o) {
        return first_char.charAt(0) - o.first_char.charAt(0);
    }

    @Override
    public String letter() {
        return firstChar();
    }

    @Override
    public int level() {
        return 0;
    }

    /**
     * Second level of the tree: it keeps the outer class's contract, takes its id and name from
     * two_id and two_title, and reports level 1.
     */
    public static class ListBeanX implements IRegion, Comparable<ListBeanX> {
        public boolean showLetter;
        public String first_char;
        public boolean check;
        public int two_id;
        public String two_title;
        public List<ListBean> list;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;

            if (obj instanceof ListBeanX) {
                ListBeanX other = (ListBeanX) obj;
                if (other.firstChar().equals(firstChar())) {
                    return true;
                }
            }

            return super.equals(obj);
        }

        @Override
        public int id() {
            return two_id;
        }

        @Override
        public boolean showLetter() {
            return showLetter;
        }

        @Override
        public boolean checked() {
            return check;
        }

        @Override
        public String name() {
            return two_title;
        }

        @Override
        public String firstChar() {
            return first_char;
        }

        @Override
        public String zipcode() {
            return "";
        }

        @Override
        public List<IRegion> cityList() {
            return new ArrayList<>(list);
        }

        @Override
        public int compareTo(ListBeanX o) {
            return first_char.charAt(0) - o.first_char.charAt(0);
        }

        @Override
        public String letter() {
            return firstChar();
        }

        @Override
        public int level() {
            return 1;
        }

        /**
         * Leaf at level 2, identified by three_id and three_title; it is the only level with a
         * real zip code, and cityList returns null because it has no children.
         */
        public static class ListBean implements IRegion, Comparable<ListBean> {
            public boolean showLetter;
            public String first_char;
            public boolean check;
            public int three_id;
            public String three_title;
            public String zip_code;

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;

                if (obj instanceof ListBean) {
                    ListBean other = (ListBean) obj;
                    if (other.firstChar().equals(firstChar())) {
                        return true;
                    }
                }

                return super.equals(obj);
            }

            @Override
            public int id() {
                return three_id;
            }

            @Override
            public boolean showLetter() {
                return showLetter;
            }

            @Override
            public boolean checked() {
                return check;
            }

            @Override
            public String name() {
                return three_title;
            }

            @Override
            public String firstChar() {
                return first_char;
            }

            @Override
            public String zipcode() {
                return zip_code;
            }

            @Override
            public int compareTo(ListBean o) {
                return first_char.charAt(0) - o.first_char.charAt(0);
            }

            @Override
            public String letter() {
                return first_char;
            }

            @Override
            public List<IRegion> cityList() {
                return null;
            }

            @Override
            public int level() {
                return 2;
            }
        }
    }
}
