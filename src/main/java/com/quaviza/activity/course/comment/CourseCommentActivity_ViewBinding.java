/*
 * Wires the course comment screen's views into the fields of CourseCommentActivity and later
 * releases them. The constructor looks up each view by resource id under one root view and stores
 * it, typed, on the activity. unbind nulls those same fields. No click handlers are attached here,
 * so any listeners on these views have to be installed by the activity after binding. The
 * activity's content view must already be set before the one-argument constructor runs.
 */
package com.quaviza.activity.course.comment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.PraiseCheckLayout;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Holds the activity only from construction until unbind. A null target marks the binding as
 * already released.
 */
public class CourseCommentActivity_ViewBinding implements Unbinder {
    private CourseCommentActivity target;

    /**
     * Searches from the window's decor view, so every id below must belong to the layout already
     * attached to that window.
     */
    public CourseCommentActivity_ViewBinding(CourseCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseCommentActivity_ViewBinding(CourseCommentActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, with the quoted field text in its message, if
        // the id is absent or the view is not of the requested class. A layout missing any one of
        // these views therefore stops binding at the first one it lacks.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.titleGoBack = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'titleGoBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", RecyclerRefreshLayout.class);
        target.sendComments = Utils.findRequiredViewAsType(source, R.id.sendComments, "field 'sendComments'", LinearLayout.class);
        target.rbVoice = Utils.findRequiredViewAsType(source, R.id.rb_voice, "field 'rbVoice'", CheckBox.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EmojiEditText.class);
        target.openVoiceLayout = Utils.findRequiredViewAsType(source, R.id.open_voice_layout, "field 'openVoiceLayout'", PraiseCheckLayout.class);
        target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", CheckedTextView.class);
        target.weiboRealInputLayout = Utils.findRequiredViewAsType(source, R.id.weibo_real_input_layout, "field 'weiboRealInputLayout'", LinearLayout.class);
        target.keyboardRelativeLayout = Utils.findRequiredViewAsType(source, R.id.keyboardRelativeLayout, "field 'keyboardRelativeLayout'", KeyboardListenRelativeLayout.class);
    }

    @Override
    public void unbind() {
        CourseCommentActivity target = this.target;
        // A second unbind call ends here, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.titleContent = null;
        target.titleGoBack = null;
        target.recyclerView = null;
        target.srlLayout = null;
        target.sendComments = null;
        target.rbVoice = null;
        target.etContent = null;
        target.openVoiceLayout = null;
        target.btPublish = null;
        target.weiboRealInputLayout = null;
        target.keyboardRelativeLayout = null;
    }
}
