/*
 * Handles the batch button in word mode. With no fetched words it shows a tip and stops.
 * Otherwise, when the list holds an ArticleWordAdapter, it passes that adapter to the fragment's
 * toggleBatchMode to enter or leave selection mode.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.ListAdapter;

import com.quaviza.adapter.ArticleWordAdapter;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

class BatchClickListener implements View.OnClickListener {

    final ArticleT12Fragment fragment;

    BatchClickListener(ArticleT12Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This check also keeps toggleBatchMode from iterating a null word list.
        if (fragment.words == null || fragment.words.size() == 0) {
            ToastUtils.showTips(R.drawable.tips_cry, "当前文章暂时\n没有要添加的生词");
            return;
        }
        final ListAdapter adapter = fragment.mListView.getAdapter();
        if (adapter != null && adapter instanceof ArticleWordAdapter) {
            ArticleWordAdapter wordAdapter = (ArticleWordAdapter) adapter;
            fragment.toggleBatchMode(wordAdapter);
        }
    }
}
