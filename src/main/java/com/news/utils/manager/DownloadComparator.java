/*
 * Sorts items by download time, oldest first, reading each time as a number, e.g. "100" before
 * "200".
 */
package com.news.utils.manager;

import com.quaviza.entity.ProgramDetailItem;

import java.util.Comparator;

public class DownloadComparator implements Comparator<ProgramDetailItem> {

    public DownloadComparator() {
    }

    @Override
    public int compare(ProgramDetailItem app1, ProgramDetailItem app2) {
        try {
            // Any parse failure, a null time included, makes the pair compare equal.
            return Double.valueOf(app1.getDownloadTime()).compareTo(Double.valueOf(app2.getDownloadTime()));
        } catch (Exception e) {
            return 0;
        }
    }

}
