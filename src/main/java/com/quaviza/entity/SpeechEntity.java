/*
 * A per-article speech record for the xUtils database, keyed by article, whose scores are split on
 * demand.
 */
package com.quaviza.entity;

import android.os.Environment;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Id;

public class SpeechEntity {
    public String sound;
    @Id
    public String article;
    public String scores;

    public String[] scoreArray;

    public void setScoresList() {
        // Splits scores on the literal | character, so "80|95" becomes two entries. An empty or
        // null string leaves scoreArray unchanged.
        if (!TextUtils.isEmpty(scores))
            scoreArray = scores.split("\\|");
    }

    public static final String SPEECH_TABLE = "SPEECH_";
    public static final String sound_path = Environment.getExternalStorageDirectory()
            .getPath() + "/.keke/sound";
}
