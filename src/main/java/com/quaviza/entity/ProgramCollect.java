/*
 * Represents one collected program entry, filled from JSON by Gson and identified by catid for
 * both equality and hashing. Sorting uses the JSON row_num value held in index.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProgramCollect extends BaseEntity implements Comparable<ProgramCollect> {

    public String catid;
    public String lmpic;
    public String catname;
    public String num;
    public boolean isChecked;
    public int sync_status;
    @SerializedName("row_num")
    public int index;
    public int skip_type;
    public int update_flag;
    public int type;
    public int dir_type;
    @SerializedName("vip_type")
    public int vip_type;
    public int vip_free;
    public int is_book;

    @Override
    public String toString() {
        return "ProgramCollect [catid=" + catid + ", lmpic=" + lmpic
                + ", catname=" + catname + ", num=" + num + ", index=" + index
                + "]";
    }

    /**
     * Matches on catid only; an instance of a subclass also passes the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && (o instanceof ProgramCollect)
                && catid.equals(((ProgramCollect) o).catid);
    }

    /**
     * A numeric catid is used as the hash directly, so "123" hashes to 123. An empty or
     * non-numeric catid falls back to the string's own hash.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(catid)) {
            try {
                return Integer.parseInt(catid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return catid != null ? catid.hashCode() : super.hashCode();
    }


    /**
     * Sorts by descending index: with this.index 2 and o.index 5 the result is 3, so this entry
     * sorts after the one with index 5.
     */
    @Override
    public int compareTo(ProgramCollect o) {
        return o.index - this.index;
    }
}
