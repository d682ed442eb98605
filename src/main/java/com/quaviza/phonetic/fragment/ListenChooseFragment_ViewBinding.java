/*
 * Extends the base exam binding for a ListenChooseFragment. The base first hooks next_btn to the
 * no-argument onViewClicked; this binding then fills the fragment's description, play, list, next
 * and error fields and routes play, replay and next_btn1 clicks to onViewClicked with the clicked
 * view. Its unbind clears these fields and listeners and then calls super.unbind, so the base
 * listener is removed last.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public class ListenChooseFragment_ViewBinding extends BaseExamFragment_ViewBinding {
    /**
     * Separate from the base class's private target, so both must be cleared; a second unbind
     * throws here before reaching the base.
     */
    private ListenChooseFragment target;

    private View viewIvPlay;

    private View viewReplay;

    private View viewNextBtn1;

    public ListenChooseFragment_ViewBinding(final ListenChooseFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mExamDesc = Utils.findRequiredViewAsType(source, R.id.exam_desc, "field 'mExamDesc'", TextView.class);
        viewIvPlay = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(viewIvPlay, R.id.iv_play, "field 'mIvPlay'", AnimationImageView.class);
        viewIvPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The same view the base wired for clicks; here it is only stored, so its click still
        // reaches the no-argument onViewClicked, not the one taking a view.
        target.mNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn'");
        target.mErrorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        viewReplay = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
        viewReplay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewNextBtn1 = Utils.findRequiredView(source, R.id.next_btn1, "method 'onViewClicked'");
        viewNextBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fragment's fields can be cleared after this.target is nulled.
        ListenChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExamDesc = null;
        target.mIvPlay = null;
        target.mRecyclerView = null;
        target.mNextBtn = null;
        target.mErrorLayout = null;

        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewReplay.setOnClickListener(null);
        viewReplay = null;
        viewNextBtn1.setOnClickListener(null);
        viewNextBtn1 = null;

        // Runs after this class's cleanup, mirroring the constructor where the base ran first.
        super.unbind();
    }
}
