package com.quaviza.fragment;

import android.view.View;

import com.quaviza.activity.GuideProgramCollectActivity;
import com.velviria.R;

/**
 * Opens the collect guide, anchored on a grid cell's cover image.
 */
class MyselfFragment$1 implements Runnable {
    final MyselfFragment fragment;

    MyselfFragment$1(MyselfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With fewer than two cells getChildAt returns null. The exception is printed and no guide
        // appears.
        try {
            // point the guide at the cover of the second grid cell
            View view = this.fragment.mRecyclerView.getChildAt(1).findViewById(R.id.bookImageView);
            GuideProgramCollectActivity.showGuide(this.fragment.getActivity(), view, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
