package com.quaviza.activity;

import android.view.View;

class SettingDict$2 implements View.OnClickListener {
    final SettingDict dict;

    SettingDict$2(SettingDict dict) {
        this.dict = dict;
    }

    /**
     * Emptying the text also hides this button through SettingDict$4.
     */
    final public void onClick(android.view.View view) {
        dict.findEdit.setText("");
    }
}
