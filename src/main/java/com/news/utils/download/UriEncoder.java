package com.news.utils.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes the characters of a URL that are not allowed in one (spaces, non-ASCII) while
 * keeping its structure (scheme, slashes, query separators) as it is.
 */
public class UriEncoder {
    private static final String KEEP = ":/?#[]@!$&'()*+,;=%-._~";

    public static String encode(String url) throws UnsupportedEncodingException {
        if (url == null) return null;
        StringBuilder out = new StringBuilder(url.length() + 16);
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || KEEP.indexOf(c) >= 0) {
                out.append(c);
            } else if (c == ' ') {
                out.append("%20");
            } else if (Character.isHighSurrogate(c) && i + 1 < url.length() && Character.isLowSurrogate(url.charAt(i + 1))) {
                out.append(URLEncoder.encode(url.substring(i, i + 2), "UTF-8"));
                i++;
            } else {
                out.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
            }
        }
        return out.toString();
    }
}
