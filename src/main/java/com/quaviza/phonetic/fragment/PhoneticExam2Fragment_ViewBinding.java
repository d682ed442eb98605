/*
 * Extends the base exam binding for a PhoneticExam2Fragment. After the base wires next_btn, this
 * binding stores the top image, the content text, a landscape collect view and the player view in
 * the fragment's fields. Clicks on the top image, k_play and the landscape back view go to
 * onViewClicked with the clicked view. Unbind clears fields and listeners, then calls the base
 * unbind.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;

public class PhoneticExam2Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
    private PhoneticExam2Fragment target;

    private View viewTopImage;

    private View viewKPlay;

    private View viewLandBack;

    public PhoneticExam2Fragment_ViewBinding(final PhoneticExam2Fragment target, View source) {
        super(target, source);
        this.target = target;

        // top_image is cast to AppCompatImageView here, while the Exam1 binding casts the same id
        // to RoundedImageView, so each fragment's layout must declare the matching widget.
        viewTopImage = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
        target.mTopImage = Utils.castView(viewTopImage, R.id.top_image, "field 'mTopImage'", AppCompatImageView.class);
        viewTopImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // Bound untyped and only stored; no listener is set for it here.
        target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        // k_play and the landscape back view have no fields; they are looked up only to forward
        // clicks to onViewClicked with the clicked view.
        viewKPlay = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
        viewKPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLandBack = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
        viewLandBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled; a second
        // call throws.
        PhoneticExam2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImage = null;
        target.content = null;
        target.mRightShareBtnLand = null;
        target.mPlayerView = null;

        viewTopImage.setOnClickListener(null);
        viewTopImage = null;
        viewKPlay.setOnClickListener(null);
        viewKPlay = null;
        viewLandBack.setOnClickListener(null);
        viewLandBack = null;

        // Runs after this class's cleanup so the base detaches the next-button listener last.
        super.unbind();
    }
}
