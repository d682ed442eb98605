package com.quaviza.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SettingDict$3 implements TextView.OnEditorActionListener {
    final SettingDict dict;

    SettingDict$3(SettingDict dict) {
        this.dict = dict;
    }

    /**
     * Any editor action, whatever its actionId, triggers a search. Returning true consumes it.
     */
    final public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        dict.performSearch();
        return true;
    }
}
