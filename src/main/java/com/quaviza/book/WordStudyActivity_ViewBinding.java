/*
 * Connects eight view fields of a WordStudyActivity (back, title, menu, play and navigation
 * images, and two replay labels) to views in its layout and attaches no listeners. unbind nulls
 * each field; a second call throws IllegalStateException.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class WordStudyActivity_ViewBinding implements Unbinder {
    private WordStudyActivity target;

    public WordStudyActivity_ViewBinding(WordStudyActivity target) {
        // The decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WordStudyActivity_ViewBinding(WordStudyActivity target, View source) {
        this.target = target;

        // These image views are only stored here; this class gives none of them a click listener.
        target.mGoback = Utils.findRequiredViewAsType(source, R.id.goback, "field 'mGoback'", ImageView.class);
        // The title id comes from another package's R class, not the app's, so the layout must use
        // that id.
        target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
        target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
        target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
        target.mPlayerPrev = Utils.findRequiredViewAsType(source, R.id.player_prev, "field 'mPlayerPrev'", ImageView.class);
        target.mPlayerNext = Utils.findRequiredViewAsType(source, R.id.player_next, "field 'mPlayerNext'", ImageView.class);
        target.mIsReplay = Utils.findRequiredViewAsType(source, R.id.is_replay, "field 'mIsReplay'", TextView.class);
        target.mReplayDesc = Utils.findRequiredViewAsType(source, R.id.replay_desc, "field 'mReplayDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        WordStudyActivity target = this.target;
        // This throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are cleared, since this class keeps no views of its own.
        target.mGoback = null;
        target.mTitle = null;
        target.mMenu = null;
        target.mPlay = null;
        target.mPlayerPrev = null;
        target.mPlayerNext = null;
        target.mIsReplay = null;
        target.mReplayDesc = null;
    }
}
