package com.quaviza.fragment;

import rx.functions.Action1;

/**
 * Main-thread step of refreshProgramCollect. It redraws the grid and its count once the list has
 * been reloaded.
 */
class MyselfFragment$3 implements Action1<Integer> {
    final MyselfFragment fragment;

    MyselfFragment$3(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Integer integer) {
        // Any exception here is printed and swallowed.
        try {
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.adapter.setTitleCountDesc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
