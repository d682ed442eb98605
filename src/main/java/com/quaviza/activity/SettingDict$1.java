package com.quaviza.activity;

import android.view.View;

class SettingDict$1 implements View.OnClickListener {
    final SettingDict dict;

    SettingDict$1(SettingDict dict) {
        this.dict = dict;
    }

    /**
     * The title bar back button closes the dictionary screen.
     */
    final public void onClick(android.view.View view) {
        dict.finish();
    }
}
