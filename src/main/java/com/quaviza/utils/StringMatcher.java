/*
 * Compares two strings ignoring case; a null on either side gives false.
 */
package com.quaviza.utils;

public class StringMatcher {

    public static boolean match(String reference, String keyword) {
        return reference != null
                && keyword != null
                && keyword.length() <= reference.length()
                && reference.equalsIgnoreCase(keyword);
    }
}
