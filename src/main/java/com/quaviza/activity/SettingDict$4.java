package com.quaviza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SettingDict$4 implements TextWatcher {
    final SettingDict dict;

    SettingDict$4(SettingDict dict) {
        this.dict = dict;
    }

    /**
     * The clear button shows only while there is text. INVISIBLE keeps its space in the layout.
     */
    final public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s))
            dict.clearButton.setVisibility(View.INVISIBLE);
        else dict.clearButton.setVisibility(View.VISIBLE);
    }

    public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {

    }
}
