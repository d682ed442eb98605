/*
 * Binds the phonetic result screen's views into a PhoneticResultActivity and routes its buttons to
 * two handlers: replay2, next, back and replay go to onViewClicked, and the four share buttons go
 * to onShareClicked. Both handlers receive the clicked view, so each method must tell its buttons
 * apart by that view. Views that need listeners are kept in private fields so that unbind can
 * detach them after it clears the activity's fields; unbind may run only once.
 */
package com.quaviza.phonetic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class PhoneticResultActivity_ViewBinding implements Unbinder {
    private PhoneticResultActivity target;

    /**
     * Each view* field holds a view whose listener this binding set; replay2 and next are also
     * cast into activity fields, the others are not exposed.
     */
    private View viewReplay2;

    private View viewNextBtn;

    private View viewShareWeixinCircle;

    private View viewShareWeixin;

    private View viewShareQq;

    private View viewShareSina;

    private View viewBackBtn;

    private View viewReplay;

    public PhoneticResultActivity_ViewBinding(PhoneticResultActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneticResultActivity_ViewBinding(final PhoneticResultActivity target, View source) {
        this.target = target;

        // A missing id throws IllegalStateException whose message uses the quoted description, so
        // a layout lacking any of these ids fails at binding time.
        target.mResultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'mResultIcon'", AppCompatImageView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
        target.mPhoneticTip = Utils.findRequiredViewAsType(source, R.id.phonetic_tip, "field 'mPhoneticTip'", TextView.class);
        target.mTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mTipLayout'");
        target.mTopBackground = Utils.findRequiredViewAsType(source, R.id.top_background, "field 'mTopBackground'", RelativeLayout.class);
        target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
        // Found once as a plain View for the listener, then cast to AppCompatTextView for the
        // activity's field; castView throws if the layout declares another widget type.
        viewReplay2 = Utils.findRequiredView(source, R.id.replay2, "field 'mReplay2' and method 'onViewClicked'");
        target.mReplay2 = Utils.castView(viewReplay2, R.id.replay2, "field 'mReplay2'", AppCompatTextView.class);
        viewReplay2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the single onViewClicked handler can branch on
                // which of its four views fired.
                target.onViewClicked(p0);
            }
        });
        viewNextBtn = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(viewNextBtn, R.id.next_btn, "field 'mNextBtn'", TextView.class);
        viewNextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share buttons have no activity fields; they exist here only to forward clicks, with
        // the clicked view, to onShareClicked.
        viewShareWeixinCircle = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
        viewShareWeixinCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        viewShareWeixin = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
        viewShareWeixin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        viewShareQq = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
        viewShareQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        viewShareSina = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
        viewShareSina.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClicked(p0);
            }
        });
        viewBackBtn = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewReplay = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
        viewReplay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can be cleared after this.target is nulled; a repeated
        // call finds null and throws.
        PhoneticResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code running later must not
        // touch them.
        target.mResultIcon = null;
        target.mResultText = null;
        target.mPhoneticTip = null;
        target.mTipLayout = null;
        target.mTopBackground = null;
        target.mSuccessLayout = null;
        target.mReplay2 = null;
        target.mNextBtn = null;

        // Each listener is detached before its reference is dropped, so a late click on a
        // still-attached view no longer reaches the unbound activity.
        viewReplay2.setOnClickListener(null);
        viewReplay2 = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewShareWeixinCircle.setOnClickListener(null);
        viewShareWeixinCircle = null;
        viewShareWeixin.setOnClickListener(null);
        viewShareWeixin = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewShareSina.setOnClickListener(null);
        viewShareSina = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewReplay.setOnClickListener(null);
        viewReplay = null;
    }
}
