/*
 * Binds the player view, the portrait and landscape title texts and two collect-id views into a
 * PlayVideoActivity and clears them on unbind. No click handlers are attached, so unbinding only
 * nulls the fields.
 */
package com.quaviza.phonetic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
        this.target = target;

        target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
        target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
        // Bound as a plain View with no type check, so the layout may use any widget for these
        // ids.
        target.mRightShareBtn = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn'");
        target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        PlayVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.portTitle = null;
        target.landTitle = null;
        target.mRightShareBtn = null;
        target.mRightShareBtnLand = null;
        target.mPlayerView = null;
    }
}
