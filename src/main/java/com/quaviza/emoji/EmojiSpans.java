/*
 * Scans a text for every key of the application's face map and covers each match with an EmojiSpan
 * whose size is given by the caller, limited to the range start to end.
 */
package com.quaviza.emoji;

import android.content.Context;
import android.text.Spannable;

import com.quaviza.BaseApplication;

import java.util.Map;

/**
 * Puts an {@link EmojiSpan} over every emoji code (the keys of the application's face map, e.g.
 * "[微笑]") found in a text.
 */
final class EmojiSpans {

    private EmojiSpans() {
    }

    static void addEmojis(Context context, Spannable text, int start, int end, int size) {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null || text == null) {
            return;
        }
        Map<String, Integer> faces = app.getFaceMap();
        if (faces.isEmpty()) {
            return;
        }
        String s = text.toString();
        // Old spans overlapping the range are removed first, so rescanning does not stack spans.
        for (EmojiSpan old : text.getSpans(start, end, EmojiSpan.class)) {
            text.removeSpan(old);
        }
        for (Map.Entry<String, Integer> face : faces.entrySet()) {
            String code = face.getKey();
            if (code == null || code.isEmpty()) {
                continue;
            }
            // Starts up to length minus 1 characters before start, so a code that straddles the
            // edited range's start is still found; a 4-character code with start 10 searches from
            // 7.
            int from = Math.max(0, start - code.length() + 1);
            int index;
            // Only the match's start has to fall before end.
            while ((index = s.indexOf(code, from)) >= 0 && index < end) {
                text.setSpan(new EmojiSpan(context, face.getValue(), size), index, index + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + code.length();
            }
        }
    }
}
