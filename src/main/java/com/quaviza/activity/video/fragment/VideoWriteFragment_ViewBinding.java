/*
 * Connects VideoWriteFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's fields. It routes five of those views to
 * the single onViewClicked handler and reads three dimension resources into pixel fields. The Ref
 * fields keep the clickable views so unbind can still detach their listeners after the fragment's
 * own fields are cleared. Construction must come after the layout exists, and unbind may run only
 * once.
 */
package com.quaviza.activity.video.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class VideoWriteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private VideoWriteFragment target;

    private View parentViewRef;
    private View flSentenceRef;
    private View restartSentenceRef;
    private View nextSentenceRef;
    private View parentView2Ref;

    /**
     * Each lookup throws IllegalStateException naming the field or method if the id is missing
     * under source, and castView throws if the view has another type, so a layout mismatch fails
     * here rather than later as a null.
     */
    public VideoWriteFragment_ViewBinding(final VideoWriteFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.parentView, "field 'parentView' and method 'onViewClicked'");
        target.parentView = view;
        parentViewRef = view;
        // DebouncingOnClickListener passes one click and drops further clicks until that one has
        // been handled, so a double tap does not call onViewClicked twice. Every bound view shares
        // onViewClicked, which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_sentence, "field 'mFlSentence' and method 'onViewClicked'");
        target.mFlSentence = Utils.castView(view, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
        flSentenceRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.restart_sentence, "field 'mRestartSentence' and method 'onViewClicked'");
        target.mRestartSentence = Utils.castView(view, R.id.restart_sentence, "field 'mRestartSentence'", TextView.class);
        restartSentenceRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_sentence, "field 'mNextSentence' and method 'onViewClicked'");
        target.mNextSentence = Utils.castView(view, R.id.next_sentence, "field 'mNextSentence'", TextView.class);
        nextSentenceRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'mNextLayout'", LinearLayout.class);
        // parentView2 has no field in the fragment; only its listener is bound, so this Ref is the
        // only reference kept to it.
        view = Utils.findRequiredView(source, R.id.parentView2, "method 'onViewClicked'");
        parentView2Ref = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // getDimensionPixelSize converts each dimension to whole pixels for the current screen
        // density, so these fields can be used directly in layout math.
        Resources res = source.getContext().getResources();
        target.tipWidthAndHeight = res.getDimensionPixelSize(R.dimen.tip_width);
        target.popupOffset = res.getDimensionPixelSize(R.dimen.dp10);
        target.errorTipPadding = res.getDimensionPixelSize(R.dimen.dp2);
    }

    @Override
    public void unbind() {
        VideoWriteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.mFlSentence = null;
        target.mTextCn = null;
        target.mScrollView = null;
        target.mRestartSentence = null;
        target.mNextSentence = null;
        target.mNextLayout = null;

        // Listeners are removed through the Ref fields because the target's fields were nulled
        // above; this releases the anonymous listeners, which hold the fragment.
        parentViewRef.setOnClickListener(null);
        parentViewRef = null;
        flSentenceRef.setOnClickListener(null);
        flSentenceRef = null;
        restartSentenceRef.setOnClickListener(null);
        restartSentenceRef = null;
        nextSentenceRef.setOnClickListener(null);
        nextSentenceRef = null;
        parentView2Ref.setOnClickListener(null);
        parentView2Ref = null;
    }
}
