package com.media.video;

import java.util.LinkedHashMap;

/**
 * Play information of one online video: stream URLs by quality, in the order given, and a large
 * cover picture.
 */
public class YKData {
    /** Quality name to stream URL. */
    public LinkedHashMap<String, String> ret = new LinkedHashMap<>();
    public String img_hd;
}
