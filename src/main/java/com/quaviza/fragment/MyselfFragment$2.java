package com.quaviza.fragment;

import android.text.TextUtils;

import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;

import java.util.LinkedList;

import rx.Observable;
import rx.Subscriber;

/**
 * Writes the adapter's current order to the database on the io thread.
 */
class MyselfFragment$2 implements Observable.OnSubscribe<Object> {
    final MyselfFragment fragment;

    MyselfFragment$2(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        LinkedList<ProgramCollect> programCollectList = this.fragment.adapter.getData();
        ProgramCollectDbAdapter programCollectDbAdapter = ProgramCollectDbAdapter.getInstance();
        // Example: A, B, C, each with a catid, get C=0, B=1, A=2. A higher index means nearer the
        // start of the grid.
        int i = programCollectList.size() - 1;
        int count = 0;
        // sort index counts up from the end of the list; items without a catid are skipped
        for (; i >= 0; --i) {
            if (!TextUtils.isEmpty(programCollectList.get(i).catid)) {
                programCollectList.get(i).index = count;
                programCollectDbAdapter.saveProgramCollect(programCollectList.get(i));
                ++count;
            }
        }

    }
}
