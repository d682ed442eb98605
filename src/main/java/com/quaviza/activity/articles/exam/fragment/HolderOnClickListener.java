/*
 * Callback that reports a tapped row view together with its row position.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.view.View;

interface HolderOnClickListener {
    void onClick(int position, View view);
}
