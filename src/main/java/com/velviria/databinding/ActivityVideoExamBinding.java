/*
 * Binds the views of the activity_video_exam layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up ten children by ID in a fixed order, casts each one
 * and hands them to the private constructor. The first absent ID ends bind with a
 * NullPointerException that names it, so a binding only exists when every lookup found a view. The
 * root must be a LinearLayout and is exposed twice, through getRoot and through the public
 * rootView field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.PortExamCtrlLayer;
import com.velviria.R;

public final class ActivityVideoExamBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills this field and the public rootView field with the same
     * LinearLayout object.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView examTitle;
    @NonNull
    public final AppCompatImageView ivHelp;
    @NonNull
    public final AppCompatImageView ivSlowdown;
    @NonNull
    public final AppCompatImageView ivTip;
    @NonNull
    public final ControlGroupView kCtrlGroup;
    @NonNull
    public final PortExamCtrlLayer kCtrlLayerPort;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView position;
    /**
     * Holds the same object as rootLayout: bind passes the cast root for both, so this view is not
     * looked up by ID.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after each child lookup has returned a view, so every argument is
     * non-null.
     */
    private ActivityVideoExamBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
            @NonNull TextView examTitle, @NonNull AppCompatImageView ivHelp,
            @NonNull AppCompatImageView ivSlowdown, @NonNull AppCompatImageView ivTip,
            @NonNull ControlGroupView kCtrlGroup, @NonNull PortExamCtrlLayer kCtrlLayerPort,
            @NonNull PlayerView playerView, @NonNull TextView position, @NonNull LinearLayout rootView,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.examTitle = examTitle;
        this.ivHelp = ivHelp;
        this.ivSlowdown = ivSlowdown;
        this.ivTip = ivTip;
        this.kCtrlGroup = kCtrlGroup;
        this.kCtrlLayerPort = kCtrlLayerPort;
        this.playerView = playerView;
        this.position = position;
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the returned root is detached and layout params from the root
     * tag are not applied until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityVideoExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, which bind needs; parent only supplies layout params, and attaching is done
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_video_exam, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoExamBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress; after a break it is the first ID that was not
        // found, which the message below reports.
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches the views under rootView; a view of another class under
            // this ID makes the cast throw ClassCastException instead of reaching the null check.
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.exam_title;
            TextView examTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (examTitle == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.ivSlowdown;
            AppCompatImageView ivSlowdown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSlowdown == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            AppCompatImageView ivTip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.k_ctrl_group;
            ControlGroupView kCtrlGroup = (ControlGroupView) ViewBindings.findChildViewById(rootView, id);
            if (kCtrlGroup == null) {
                break missingId;
            }

            id = R.id.k_ctrl_layer_port;
            PortExamCtrlLayer kCtrlLayerPort = (PortExamCtrlLayer) ViewBindings.findChildViewById(rootView, id);
            if (kCtrlLayerPort == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            // The root itself needs no lookup; this cast throws ClassCastException if the root is
            // not a LinearLayout, before viewPager is even searched.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityVideoExamBinding((LinearLayout) rootView, container, examTitle, ivHelp, ivSlowdown,
                    ivTip, kCtrlGroup, kCtrlLayerPort, playerView, position, rootView1, viewPager);
        }
        // Example: if iv_tip is absent, the break leaves id at R.id.iv_tip and the message ends
        // with a resource name ending in id/iv_tip; the IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
