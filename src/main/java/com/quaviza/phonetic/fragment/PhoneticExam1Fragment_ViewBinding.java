/*
 * Extends the base exam binding for a PhoneticExam1Fragment. After the base wires next_btn, this
 * binding stores the top image, mWordEn and mWordCn texts, phonetic text and play icon in the
 * fragment's fields. Clicks on the top image, phonetic text and play icon go to onViewClicked with
 * the clicked view, so that handler tells them apart by the view. Unbind reverses this and then
 * lets the base remove the next-button listener.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam1Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
    private PhoneticExam1Fragment target;

    private View viewTopImage;

    private View viewPhonetic;

    private View viewIcPlay;

    public PhoneticExam1Fragment_ViewBinding(final PhoneticExam1Fragment target, View source) {
        super(target, source);
        this.target = target;

        // Top image, phonetic and play icon are each found as a View for the listener and then
        // cast for the field; a wrong widget type in the layout makes castView throw.
        viewTopImage = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
        target.mTopImage = Utils.castView(viewTopImage, R.id.top_image, "field 'mTopImage'", RoundedImageView.class);
        viewTopImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two texts are display-only: bound as fields with no listener.
        target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
        target.mWordCn = Utils.findRequiredViewAsType(source, R.id.word_cn, "field 'mWordCn'", TextView.class);
        viewPhonetic = Utils.findRequiredView(source, R.id.phonetic, "field 'mPhonetic' and method 'onViewClicked'");
        target.mPhonetic = Utils.castView(viewPhonetic, R.id.phonetic, "field 'mPhonetic'", TextView.class);
        viewPhonetic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewIcPlay = Utils.findRequiredView(source, R.id.ic_play, "field 'mIcPlay' and method 'onViewClicked'");
        target.mIcPlay = Utils.castView(viewIcPlay, R.id.ic_play, "field 'mIcPlay'", AnimationImageView.class);
        viewIcPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Once this runs the fragment's view fields are null, so fragment code that reaches them
        // afterwards gets a NullPointerException.
        PhoneticExam1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImage = null;
        target.mWordEn = null;
        target.mWordCn = null;
        target.mPhonetic = null;
        target.mIcPlay = null;

        // Listeners are detached before the references are dropped, so clicks on views that
        // outlive the binding no longer reach the fragment.
        viewTopImage.setOnClickListener(null);
        viewTopImage = null;
        viewPhonetic.setOnClickListener(null);
        viewPhonetic = null;
        viewIcPlay.setOnClickListener(null);
        viewIcPlay = null;

        // Called last so the base's next-button listener is removed after this class's own views.
        super.unbind();
    }
}
