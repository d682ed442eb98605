/*
 * Binds the views of the activity_video_first layout to typed fields; these include a player,
 * landscape and portrait control layers, a tab strip, a view pager and several text views. inflate
 * creates the tree and passes its root to bind. bind finds thirteen children by ID in a fixed
 * order and stops at the first absent one with a NullPointerException naming its ID. Otherwise it
 * gives every view, plus the root cast to LinearLayout, to the private constructor, and getRoot
 * then returns that root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandWriteListenerCtrlLayout;
import com.quaviza.media.video.PortWriteListenerCtrlLayer;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityVideoFirstBinding implements ViewBinding {
    /**
     * Private root behind getRoot; bind sets it from the view it was given, not from a lookup.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PagerSlidingTabStrip indicator;
    @NonNull
    public final ControlGroupView kCtrlGroup;
    /**
     * Both orientation layers are required, so the layout must contain the landscape layer as well
     * as the portrait one, or bind throws.
     */
    @NonNull
    public final LandWriteListenerCtrlLayout kCtrlLayerLand;
    @NonNull
    public final PortWriteListenerCtrlLayer kCtrlLayerPort;
    @NonNull
    public final LinearLayout linContent;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView startExam;
    @NonNull
    public final TextView startJingting;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Reached only through bind, so each field holds a view that was found under its ID.
     */
    private ActivityVideoFirstBinding(@NonNull LinearLayout rootView,
            @NonNull PagerSlidingTabStrip indicator, @NonNull ControlGroupView kCtrlGroup,
            @NonNull LandWriteListenerCtrlLayout kCtrlLayerLand,
            @NonNull PortWriteListenerCtrlLayer kCtrlLayerPort, @NonNull LinearLayout linContent,
            @NonNull PlayerView playerView, @NonNull TextView startExam,
            @NonNull TextView startJingting, @NonNull TextView tvComment, @NonNull TextView tvIntro,
            @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.kCtrlGroup = kCtrlGroup;
        this.kCtrlLayerLand = kCtrlLayerLand;
        this.kCtrlLayerPort = kCtrlLayerPort;
        this.linContent = linContent;
        this.playerView = playerView;
        this.startExam = startExam;
        this.startJingting = startJingting;
        this.tvComment = tvComment;
        this.tvIntro = tvIntro;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root, with a null parent and no attaching.
     */
    @NonNull
    public static ActivityVideoFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; with false it returns the inflated
        // root itself, which bind needs, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_video_first, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoFirstBinding bind(@NonNull View rootView) {

        // Last ID tried; when a lookup returns null, the break leaves it pointing at that ID.
        int id;
        missingId: {
            id = R.id.indicator;
            // findChildViewById looks among rootView's descendants; a view of a different class
            // under this ID throws ClassCastException at the cast, not the NullPointerException
            // below.
            PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.k_ctrl_group;
            ControlGroupView kCtrlGroup = (ControlGroupView) ViewBindings.findChildViewById(rootView, id);
            if (kCtrlGroup == null) {
                break missingId;
            }

            // The landscape and portrait layers have separate IDs and separate classes, and both
            // must be present.
            id = R.id.k_ctrl_layer_land;
            LandWriteListenerCtrlLayout kCtrlLayerLand = (LandWriteListenerCtrlLayout) ViewBindings.findChildViewById(rootView, id);
            if (kCtrlLayerLand == null) {
                break missingId;
            }

            id = R.id.k_ctrl_layer_port;
            PortWriteListenerCtrlLayer kCtrlLayerPort = (PortWriteListenerCtrlLayer) ViewBindings.findChildViewById(rootView, id);
            if (kCtrlLayerPort == null) {
                break missingId;
            }

            id = R.id.linContent;
            LinearLayout linContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linContent == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.start_exam;
            TextView startExam = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startExam == null) {
                break missingId;
            }

            id = R.id.startJingting;
            TextView startJingting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startJingting == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast happens only here, after all thirteen lookups; a root that is not a
            // LinearLayout throws ClassCastException.
            return new ActivityVideoFirstBinding((LinearLayout) rootView, indicator, kCtrlGroup,
                    kCtrlLayerLand, kCtrlLayerPort, linContent, playerView, startExam,
                    startJingting, tvComment, tvIntro, tvLevel, tvTitle, viewPager);
        }
        // Example: if k_ctrl_layer_land is absent, indicator and k_ctrl_group pass, id is
        // R.id.k_ctrl_layer_land at the break, and the message gives a full resource name ending
        // in id/k_ctrl_layer_land; the ten IDs after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
