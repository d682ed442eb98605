package com.quaviza.fragment;

import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Rebuilds the adapter's list in place from the database, on the io thread.
 */
class MyselfFragment$4 implements Observable.OnSubscribe<Integer> {
    final MyselfFragment fragment;

    MyselfFragment$4(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        LinkedList<ProgramCollect> programCollects = this.fragment.adapter.getData();
        List<ProgramCollect> temp = ProgramCollectDbAdapter.getInstance().getAllProgramCollect();
        // Cleared before refilling, so a null or empty query leaves an empty grid and emits 0.
        programCollects.clear();
        if (temp != null && temp.size() > 0) {
            programCollects.addAll(temp);
        }

        // Emits only the new size. Observers do not receive the list itself.
        subscriber.onNext(programCollects.size());
        subscriber.onCompleted();
    }
}
