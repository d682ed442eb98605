/*
 * Forwards `onCreate` to `BaseActivity` without setting a layout or any state of its own.
 */
package com.quaviza.activity.examination;

import android.os.Bundle;

import com.quaviza.activity.BaseActivity;

public class ExamDownloadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
