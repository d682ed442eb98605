package com.quaviza.activity;

import android.view.View;

/**
 * The back arrow in the title bar closes the collection screen.
 */
class ProgramCollectActivity$1 implements View.OnClickListener {
    final ProgramCollectActivity activity;

    ProgramCollectActivity$1(ProgramCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
