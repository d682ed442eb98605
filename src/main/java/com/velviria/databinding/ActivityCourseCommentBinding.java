/*
 * Binds the activity_course_comment layout. Its root is a KeyboardListenRelativeLayout, and its
 * required children are a CheckedTextView, an EmojiEditText, a PraiseCheckLayout, a CheckBox, a
 * RecyclerView, a RecyclerRefreshLayout and two LinearLayouts. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves eight child ids in a fixed order. bind also
 * exposes the root twice, as rootView and as keyboardRelativeLayout. Binding either succeeds with
 * every field set or stops at the first missing id with a NullPointerException that names it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.PraiseCheckLayout;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityCourseCommentBinding implements ViewBinding {
    @NonNull
    private final KeyboardListenRelativeLayout rootView;

    @NonNull
    public final CheckedTextView btPublish;

    @NonNull
    public final EmojiEditText etContent;

    /**
     * This is the same object as the root returned by getRoot. It is obtained by casting, not by
     * an id lookup.
     */
    @NonNull
    public final KeyboardListenRelativeLayout keyboardRelativeLayout;

    @NonNull
    public final PraiseCheckLayout openVoiceLayout;

    @NonNull
    public final CheckBox rbVoice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout sendComments;

    @NonNull
    public final RecyclerRefreshLayout srlLayout;

    @NonNull
    public final LinearLayout weiboRealInputLayout;

    /**
     * The parameter order must match the call at the end of bind. The two LinearLayout parameters,
     * sendComments and weiboRealInputLayout, share a type, so swapping them would compile but bind
     * the wrong views.
     */
    private ActivityCourseCommentBinding(@NonNull KeyboardListenRelativeLayout rootView,
            @NonNull CheckedTextView btPublish, @NonNull EmojiEditText etContent,
            @NonNull KeyboardListenRelativeLayout keyboardRelativeLayout,
            @NonNull PraiseCheckLayout openVoiceLayout, @NonNull CheckBox rbVoice,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout sendComments,
            @NonNull RecyclerRefreshLayout srlLayout, @NonNull LinearLayout weiboRealInputLayout) {
        this.rootView = rootView;
        this.btPublish = btPublish;
        this.etContent = etContent;
        this.keyboardRelativeLayout = keyboardRelativeLayout;
        this.openVoiceLayout = openVoiceLayout;
        this.rbVoice = rbVoice;
        this.recyclerView = recyclerView;
        this.sendComments = sendComments;
        this.srlLayout = srlLayout;
        this.weiboRealInputLayout = weiboRealInputLayout;
    }

    @Override
    @NonNull
    public KeyboardListenRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is attached with
     * parent.addView after inflation.
     */
    @NonNull
    public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseCommentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first failed lookup ends the block and the lookups after it are skipped, so each
        // call reports only one missing id.
        missingId: {
            id = R.id.bt_publish;
            CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
            if (btPublish == null) {
                break missingId;
            }

            id = R.id.et_content;
            EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            // The root is cast, not searched for, because ViewBindings.findChildViewById looks
            // only among the root's children. id still holds R.id.et_content here. That does no
            // harm, because no break can follow before id is reassigned. A root of another type
            // throws a ClassCastException.
            KeyboardListenRelativeLayout keyboardRelativeLayout = (KeyboardListenRelativeLayout) rootView;

            id = R.id.open_voice_layout;
            PraiseCheckLayout openVoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (openVoiceLayout == null) {
                break missingId;
            }

            id = R.id.rb_voice;
            CheckBox rbVoice = ViewBindings.findChildViewById(rootView, id);
            if (rbVoice == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sendComments;
            LinearLayout sendComments = ViewBindings.findChildViewById(rootView, id);
            if (sendComments == null) {
                break missingId;
            }

            id = R.id.srl_layout;
            RecyclerRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlLayout == null) {
                break missingId;
            }

            id = R.id.weibo_real_input_layout;
            LinearLayout weiboRealInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (weiboRealInputLayout == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so getRoot and
            // keyboardRelativeLayout return the same instance.
            return new ActivityCourseCommentBinding((KeyboardListenRelativeLayout) rootView,
                    btPublish, etContent, keyboardRelativeLayout, openVoiceLayout, rbVoice,
                    recyclerView, sendComments, srlLayout, weiboRealInputLayout);
        }
        // Example: if srl_layout is missing, the six lookups before it succeed, id equals
        // R.id.srl_layout and the message names that id. weibo_real_input_layout is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
