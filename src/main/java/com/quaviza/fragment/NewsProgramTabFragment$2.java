package com.quaviza.fragment;

import android.content.Intent;
import android.view.View;

import com.quaviza.activity.SearchActivity;

/**
 * Search icon: opens SearchActivity, using the host activity as the context.
 */
class NewsProgramTabFragment$2 implements View.OnClickListener {
    final NewsProgramTabFragment fragment;

    NewsProgramTabFragment$2(NewsProgramTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), SearchActivity.class);
        this.fragment.startActivity(intent);
    }
}
