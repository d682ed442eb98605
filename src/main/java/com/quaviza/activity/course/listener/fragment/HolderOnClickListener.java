/*
 * Lets a row report a tap together with its row index.
 */
package com.quaviza.activity.course.listener.fragment;

import android.view.View;

interface HolderOnClickListener {
    void onClick(int position, View view);
}
