package com.quaviza.utils;

import java.util.Locale;

/** Byte counts as text. */
public class MemoryUtils {

    /**
     * size bytes as "B", "KB", "MB" or "GB" text with two decimals; with shortForm one decimal
     * and no space before the unit.
     */
    public static String formatFileSize(long size, boolean shortForm) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (shortForm) {
            return String.format(Locale.getDefault(), "%.1f%s", value, units[unit]);
        }
        return String.format(Locale.getDefault(), "%.2f %s", value, units[unit]);
    }
}
