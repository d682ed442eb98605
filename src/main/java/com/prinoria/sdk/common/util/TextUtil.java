package com.prinoria.sdk.common.util;

/** Text clean-up for server answers. */
public class TextUtil {

    /**
     * str without a leading byte order mark and without control characters other than tab and
     * line breaks, which would break JSON parsing.
     */
    public static String replaceSpecialChar(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith("\ufeff")) {
            str = str.substring(1);
        }
        return str.replaceAll("[\\u0000-\\u0008\\u000b\\u000c\\u000e-\\u001f]", "");
    }
}
