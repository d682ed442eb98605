package com.media.video.jplayer.plugin.series;

import android.database.Observable;
import android.widget.BaseAdapter;

/**
 * The adapters showing one series list; notifyDataSetChanged refreshes all of them.
 */
public class DataSetAdapterObservable extends Observable<BaseAdapter> {

    public void notifyDataSetChanged() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).notifyDataSetChanged();
            }
        }
    }
}
