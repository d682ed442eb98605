package com.quaviza.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodePaser {
    /**
     * Each UTF-16 char becomes a decimal entity. For example, "A" gives "&#65;". A surrogate pair
     * yields two entities.
     */
    public static String string2Unicode(String string) {
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            unicode.append("&#").append((int)c).append(";");
        }
        return unicode.toString();
    }


    public static String unicode2String(String unicode) {
        StringBuilder string = new StringBuilder();
        // Only decimal entities of 1 to 5 digits are read, and all other text is dropped. For
        // example, "&#72;&#105;" gives "Hi".
        String regex = "&#\\d{1,5};";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(unicode);

        while (m.find()) {
            int st = m.start() + 2;
            int en = m.end() - 1;
            String cod = unicode.substring(st, en);
            string.append((char) Integer.parseInt(cod));
        }
        return string.toString();
    }
}
