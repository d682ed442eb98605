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
    // Copied on the thread that creates this object, before a reload on resume can clear the list.
    private final LinkedList<ProgramCollect> snapshot;

    MyselfFragment$2(MyselfFragment fragment) {
        this.fragment = fragment;
        this.snapshot = new LinkedList<ProgramCollect>(fragment.adapter.getData());
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        LinkedList<ProgramCollect> programCollectList = snapshot;
        ProgramCollectDbAdapter programCollectDbAdapter = ProgramCollectDbAdapter.getInstance();
        // Example: A, B, C, each with a catid, get C=0, B=1, A=2. A higher index means nearer the
        // start of the grid.
        int i = programCollectList.size() - 1;
        int count = 0;
        // sort index counts up from the end of the list; items without a catid are skipped
        for (; i >= 0; --i) {
            ProgramCollect programCollect = programCollectList.get(i);
            if (programCollect != null && !TextUtils.isEmpty(programCollect.catid)) {
                programCollect.index = count;
                programCollectDbAdapter.saveProgramCollect(programCollect);
                ++count;
            }
        }

    }
}
