/*
 * Binds the phonetic detail screen's views into fields of a PhoneticDetailActivity and wires its
 * back button, then reverses both in unbind. Each required view is looked up under one root view
 * and binding fails at once if one is absent or has the wrong type. The binding holds the activity
 * until unbind, and unbind may run only once.
 */
package com.quaviza.phonetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.BlockProgressBar;
import com.velviria.R;

public class PhoneticDetailActivity_ViewBinding implements Unbinder {
    private PhoneticDetailActivity target;

    /**
     * Kept only so unbind can detach the listener it set, since the activity has no field for the
     * back button.
     */
    private View viewBackBtn;

    public PhoneticDetailActivity_ViewBinding(PhoneticDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the whole activity layout is
        // searched and its content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneticDetailActivity_ViewBinding(final PhoneticDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // or the view cannot be cast, so a broken layout fails here rather than on first use.
        target.mBlockProgressBar = Utils.findRequiredViewAsType(source, R.id.block_progress_bar, "field 'mBlockProgressBar'", BlockProgressBar.class);
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mExamPosition = Utils.findRequiredViewAsType(source, R.id.exam_position, "field 'mExamPosition'", TextView.class);
        target.mTitlePhonetic = Utils.findRequiredViewAsType(source, R.id.title_phonetic, "field 'mTitlePhonetic'", TextView.class);
        target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
        target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BookViewPager.class);
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        viewBackBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after the previous one, so rapid repeat taps do not call onViewClicked twice.
        viewBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared so the fields can still be nulled; a
        // second call finds null and throws.
        PhoneticDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlockProgressBar = null;
        target.mTitleContent = null;
        target.mExamPosition = null;
        target.mTitlePhonetic = null;
        target.mAnimRightBackground = null;
        target.mAnimRightIcon = null;
        target.mViewPager = null;
        target.mTopLayout = null;

        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
