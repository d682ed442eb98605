/*
 * Binds the comment-composing screen's views to SendCommentsActivity and routes taps on the cancel
 * and publish title items to the activity's onClick. Views that receive listeners are also kept in
 * this object's own fields, so unbind can detach those listeners after the activity's fields are
 * nulled. The constructor wires everything and unbind reverses it, and a second unbind throws.
 */
package com.quaviza.activity.course.comment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.BlankTouchGridView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

public class SendCommentsActivity_ViewBinding implements Unbinder {
    private SendCommentsActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * references to remove the listeners.
     */
    private View viewTitleCancel;
    private View viewTitlePublish;

    public SendCommentsActivity_ViewBinding(SendCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendCommentsActivity_ViewBinding(final SendCommentsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is split into findRequiredView and castView so that the same view can be
        // stored on the activity as a TextView and also receive a listener.
        view = Utils.findRequiredView(source, R.id.title_cancel, "field 'titleCancel' and method 'onClick'");
        target.titleCancel = Utils.castView(view, R.id.title_cancel, "field 'titleCancel'", TextView.class);
        viewTitleCancel = view;
        // The debouncing listener disables itself on a tap and re-enables through a post to the
        // main thread, so a second tap arriving before that post runs is dropped and a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both title items call the same onClick, so the activity must tell them apart by
                // the view passed in, for example by its id.
                target.onClick(v);
            }
        });
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_publish, "field 'titlePublish' and method 'onClick'");
        target.titlePublish = Utils.castView(view, R.id.title_publish, "field 'titlePublish'", TextView.class);
        viewTitlePublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.ratingText = Utils.findRequiredViewAsType(source, R.id.ratingText, "field 'ratingText'", TextView.class);
        target.weiboVoice = Utils.findRequiredViewAsType(source, R.id.weibo_voice, "field 'weiboVoice'", AudioView.class);
        target.weiboTextContent = Utils.findRequiredViewAsType(source, R.id.weibo_text_content, "field 'weiboTextContent'", EmojiEditText.class);
        target.gridviewPics = Utils.findRequiredViewAsType(source, R.id.gridview_pics, "field 'gridviewPics'", BlankTouchGridView.class);
        target.recordingView = Utils.findRequiredViewAsType(source, R.id.recording_view, "field 'recordingView'", TextView.class);
        target.weiboVoiceRecord = Utils.findRequiredViewAsType(source, R.id.weibo_voice_record, "field 'weiboVoiceRecord'", TextView.class);
    }

    @Override
    public void unbind() {
        SendCommentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleCancel = null;
        target.titleContent = null;
        target.titlePublish = null;
        target.ratingBar = null;
        target.ratingText = null;
        target.weiboVoice = null;
        target.weiboTextContent = null;
        target.gridviewPics = null;
        target.recordingView = null;
        target.weiboVoiceRecord = null;

        // Removing the listeners matters because the anonymous listeners capture the activity. If
        // they were left on the views, those views would keep the activity reachable.
        viewTitleCancel.setOnClickListener(null);
        viewTitleCancel = null;
        viewTitlePublish.setOnClickListener(null);
        viewTitlePublish = null;
    }
}
