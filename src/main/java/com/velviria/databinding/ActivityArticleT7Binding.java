/*
 * Connects the views of the activity_article_t7 layout to typed final fields so callers can reach
 * each one directly. Callers start from inflate, which builds the layout tree, or from bind, which
 * takes a tree that is already inflated; every path ends in bind. bind looks up each required id
 * in a fixed order and passes the found views to the private constructor, which stores them once.
 * The buyBanner include is found as a plain view and then wrapped in its own binding. If any id is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT7ControlLayer;
import com.quaviza.media.video.PortT7ControlLayer;
import com.velviria.R;

public final class ActivityArticleT7Binding implements ViewBinding {
    /**
     * Root of the bound tree; private and exposed only through getRoot, typed as ConstraintLayout
     * because bind casts the given root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView abCancel;

    @NonNull
    public final ConstraintLayout abLayout;

    @NonNull
    public final TextView abReset;

    @NonNull
    public final TextView abTitle;

    @NonNull
    public final TextView btPublish;

    @NonNull
    public final AppCompatCheckedTextView btnListen;

    @NonNull
    public final AppCompatImageView btnMore;

    @NonNull
    public final AppCompatCheckedTextView btnRate;

    @NonNull
    public final TextView btnRatePeriodical;

    @NonNull
    public final CheckedTextView btnRepeat;

    @NonNull
    public final AppCompatImageView btnSingleRepeat;

    @NonNull
    public final CheckedTextView btnSuduku;

    @NonNull
    public final CheckedTextView btnWord;

    @NonNull
    public final CheckedTextView btnWrite;

    /**
     * Holds the binding of the included banner layout rather than the banner view itself, so its
     * inner views are reached through this object's own fields.
     */
    @NonNull
    public final BuyVipBottomBannerBinding buyBanner;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final AppCompatImageView controlPause;

    @NonNull
    public final AppCompatImageView controlPlay;

    @NonNull
    public final LinearLayout controller;

    @NonNull
    public final View editBg;

    @NonNull
    public final AppCompatEditText editContent;

    /**
     * A ConstraintLayout Group is a helper found by id like any view; it acts on the views it
     * references in the layout rather than holding them as children.
     */
    @NonNull
    public final Group editGroup;

    @NonNull
    public final AppCompatImageView enToCn;

    @NonNull
    public final ControlGroupView kCtrlGroup;

    /**
     * Both the landscape and portrait control layers are required and held at the same time, so
     * the layout must declare both even though they are separate views.
     */
    @NonNull
    public final LandT7ControlLayer kCtrlLayerLand;

    @NonNull
    public final PortT7ControlLayer kCtrlLayerPort;

    @NonNull
    public final LinearLayout layoutSpeed;

    @NonNull
    public final RelativeLayout menuLayout;

    @NonNull
    public final ProgressBar playCache;

    @NonNull
    public final TextView playCurrentTime;

    @NonNull
    public final TextView playEndTime;

    @NonNull
    public final FrameLayout playGroup;

    @NonNull
    public final AppCompatSeekBar playMp3SeekBar;

    @NonNull
    public final AppCompatImageView playerNext;

    @NonNull
    public final AppCompatImageView playerPrev;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final View spaceView;

    @NonNull
    public final TextView subtitleLoadingTv;

    @NonNull
    public final AppCompatCheckedTextView tvSpeed;

    private ActivityArticleT7Binding(@NonNull ConstraintLayout rootView, @NonNull TextView abCancel,
            @NonNull ConstraintLayout abLayout, @NonNull TextView abReset, @NonNull TextView abTitle,
            @NonNull TextView btPublish, @NonNull AppCompatCheckedTextView btnListen,
            @NonNull AppCompatImageView btnMore, @NonNull AppCompatCheckedTextView btnRate,
            @NonNull TextView btnRatePeriodical, @NonNull CheckedTextView btnRepeat,
            @NonNull AppCompatImageView btnSingleRepeat, @NonNull CheckedTextView btnSuduku,
            @NonNull CheckedTextView btnWord, @NonNull CheckedTextView btnWrite,
            @NonNull BuyVipBottomBannerBinding buyBanner, @NonNull FrameLayout container,
            @NonNull ConstraintLayout controlLayout, @NonNull AppCompatImageView controlPause,
            @NonNull AppCompatImageView controlPlay, @NonNull LinearLayout controller, @NonNull View editBg,
            @NonNull AppCompatEditText editContent, @NonNull Group editGroup, @NonNull AppCompatImageView enToCn,
            @NonNull ControlGroupView kCtrlGroup, @NonNull LandT7ControlLayer kCtrlLayerLand,
            @NonNull PortT7ControlLayer kCtrlLayerPort, @NonNull LinearLayout layoutSpeed,
            @NonNull RelativeLayout menuLayout, @NonNull ProgressBar playCache, @NonNull TextView playCurrentTime,
            @NonNull TextView playEndTime, @NonNull FrameLayout playGroup, @NonNull AppCompatSeekBar playMp3SeekBar,
            @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
            @NonNull PlayerView playerView, @NonNull View spaceView, @NonNull TextView subtitleLoadingTv,
            @NonNull AppCompatCheckedTextView tvSpeed) {
        // Each argument is stored as given; the binding keeps references to the live views in the
        // tree, so any change made through a field shows on screen.
        this.rootView = rootView;
        this.abCancel = abCancel;
        this.abLayout = abLayout;
        this.abReset = abReset;
        this.abTitle = abTitle;
        this.btPublish = btPublish;
        this.btnListen = btnListen;
        this.btnMore = btnMore;
        this.btnRate = btnRate;
        this.btnRatePeriodical = btnRatePeriodical;
        this.btnRepeat = btnRepeat;
        this.btnSingleRepeat = btnSingleRepeat;
        this.btnSuduku = btnSuduku;
        this.btnWord = btnWord;
        this.btnWrite = btnWrite;
        this.buyBanner = buyBanner;
        this.container = container;
        this.controlLayout = controlLayout;
        this.controlPause = controlPause;
        this.controlPlay = controlPlay;
        this.controller = controller;
        this.editBg = editBg;
        this.editContent = editContent;
        this.editGroup = editGroup;
        this.enToCn = enToCn;
        this.kCtrlGroup = kCtrlGroup;
        this.kCtrlLayerLand = kCtrlLayerLand;
        this.kCtrlLayerPort = kCtrlLayerPort;
        this.layoutSpeed = layoutSpeed;
        this.menuLayout = menuLayout;
        this.playCache = playCache;
        this.playCurrentTime = playCurrentTime;
        this.playEndTime = playEndTime;
        this.playGroup = playGroup;
        this.playMp3SeekBar = playMp3SeekBar;
        this.playerNext = playerNext;
        this.playerPrev = playerPrev;
        this.playerView = playerView;
        this.spaceView = spaceView;
        this.subtitleLoadingTv = subtitleLoadingTv;
        this.tvSpeed = tvSpeed;
    }

    /**
     * Returns the same view that was passed to bind, already narrowed to ConstraintLayout, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated without a parent's layout params and
     * is attached to nothing, so the caller must add it to a window or container itself.
     */
    @NonNull
    public static ActivityArticleT7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleT7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent is used only to work out the
        // root's layout params; attaching is done by hand below so that bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_article_t7, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is then called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a layout missing any required id fails at inflation
        // time with the exception from bind.
        return bind(root);
    }

    @NonNull
    public static ActivityArticleT7Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and the error message can name it.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after the block, and only the
        // path where every lookup succeeds reaches the return inside it.
        missingId: {
            // Lookups run in field order and stop at the first miss. For example, if both
            // ab_cancel and tv_speed were absent, only ab_cancel would be reported, because the
            // later lookups never run.
            id = R.id.ab_cancel;
            // ViewBindings.findChildViewById searches below rootView for the id and returns null
            // when nothing matches; the generic return is assigned to the declared type, so a view
            // of another class under this id would fail with a ClassCastException instead of the
            // missing-view error.
            TextView abCancel = ViewBindings.findChildViewById(rootView, id);
            if (abCancel == null) {
                break missingId;
            }

            id = R.id.ab_layout;
            ConstraintLayout abLayout = ViewBindings.findChildViewById(rootView, id);
            if (abLayout == null) {
                break missingId;
            }

            id = R.id.ab_reset;
            TextView abReset = ViewBindings.findChildViewById(rootView, id);
            if (abReset == null) {
                break missingId;
            }

            id = R.id.ab_title;
            TextView abTitle = ViewBindings.findChildViewById(rootView, id);
            if (abTitle == null) {
                break missingId;
            }

            id = R.id.bt_publish;
            TextView btPublish = ViewBindings.findChildViewById(rootView, id);
            if (btPublish == null) {
                break missingId;
            }

            id = R.id.btn_listen;
            AppCompatCheckedTextView btnListen = ViewBindings.findChildViewById(rootView, id);
            if (btnListen == null) {
                break missingId;
            }

            id = R.id.btn_more;
            AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_rate;
            AppCompatCheckedTextView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btn_rate_periodical_;
            TextView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
            if (btnRatePeriodical == null) {
                break missingId;
            }

            id = R.id.btn_repeat;
            CheckedTextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.btn_single_repeat;
            AppCompatImageView btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnSingleRepeat == null) {
                break missingId;
            }

            id = R.id.btn_suduku;
            CheckedTextView btnSuduku = ViewBindings.findChildViewById(rootView, id);
            if (btnSuduku == null) {
                break missingId;
            }

            id = R.id.btn_word;
            CheckedTextView btnWord = ViewBindings.findChildViewById(rootView, id);
            if (btnWord == null) {
                break missingId;
            }

            id = R.id.btn_write;
            CheckedTextView btnWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            // The banner is an included layout, so it is first found as a plain View under its
            // include id; its null check works like the others.
            id = R.id.buyBanner;
            View buyBanner = ViewBindings.findChildViewById(rootView, id);
            if (buyBanner == null) {
                break missingId;
            }
            // The found view is handed to the banner's own bind, which resolves the views inside
            // it, so this step runs only once the banner root is known to exist.
            BuyVipBottomBannerBinding buyBinding_ = BuyVipBottomBannerBinding.bind(buyBanner);

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.control_layout;
            ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            id = R.id.control_pause;
            AppCompatImageView controlPause = ViewBindings.findChildViewById(rootView, id);
            if (controlPause == null) {
                break missingId;
            }

            id = R.id.control_play;
            AppCompatImageView controlPlay = ViewBindings.findChildViewById(rootView, id);
            if (controlPlay == null) {
                break missingId;
            }

            id = R.id.controller;
            LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
            if (controller == null) {
                break missingId;
            }

            id = R.id.edit_bg;
            View editBg = ViewBindings.findChildViewById(rootView, id);
            if (editBg == null) {
                break missingId;
            }

            id = R.id.edit_content;
            AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_group;
            // A Group is found through the same lookup, so it must carry this id in the layout
            // like any other view.
            Group editGroup = ViewBindings.findChildViewById(rootView, id);
            if (editGroup == null) {
                break missingId;
            }

            id = R.id.en_to_cn;
            AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
            if (enToCn == null) {
                break missingId;
            }

            id = R.id.k_ctrl_group;
            // Views from outside this package are looked up the same way; the layout must declare
            // them with exactly these classes or a subclass.
            ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
            if (kCtrlGroup == null) {
                break missingId;
            }

            id = R.id.k_ctrl_layer_land;
            LandT7ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
            if (kCtrlLayerLand == null) {
                break missingId;
            }

            id = R.id.k_ctrl_layer_port;
            PortT7ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
            if (kCtrlLayerPort == null) {
                break missingId;
            }

            id = R.id.layoutSpeed;
            LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeed == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.play_cache;
            ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
            if (playCache == null) {
                break missingId;
            }

            id = R.id.play_current_time;
            TextView playCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (playCurrentTime == null) {
                break missingId;
            }

            id = R.id.play_end_time;
            TextView playEndTime = ViewBindings.findChildViewById(rootView, id);
            if (playEndTime == null) {
                break missingId;
            }

            id = R.id.play_group;
            FrameLayout playGroup = ViewBindings.findChildViewById(rootView, id);
            if (playGroup == null) {
                break missingId;
            }

            id = R.id.play_mp3_seek_bar;
            AppCompatSeekBar playMp3SeekBar = ViewBindings.findChildViewById(rootView, id);
            if (playMp3SeekBar == null) {
                break missingId;
            }

            id = R.id.player_next;
            AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
            if (playerNext == null) {
                break missingId;
            }

            id = R.id.player_prev;
            AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
            if (playerPrev == null) {
                break missingId;
            }

            id = R.id.player_view;
            // The player view is required like the plain widgets; a layout variant that leaves it
            // out fails here with its id named in the message.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.space_view;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.subtitle_loading_tv;
            TextView subtitleLoadingTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLoadingTv == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            // Last lookup; reaching the line after this check means every required id was found.
            AppCompatCheckedTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind needs the layout's root element to be
            // that class; any other root type throws a ClassCastException here even though every
            // child was found.
            return new ActivityArticleT7Binding((ConstraintLayout) rootView, abCancel, abLayout, abReset,
                    abTitle, btPublish, btnListen, btnMore, btnRate, btnRatePeriodical, btnRepeat,
                    btnSingleRepeat, btnSuduku, btnWord, btnWrite, buyBinding_, container, controlLayout,
                    controlPause, controlPlay, controller, editBg, editContent, editGroup, enToCn,
                    kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, layoutSpeed, menuLayout, playCache,
                    playCurrentTime, playEndTime, playGroup, playMp3SeekBar, playerNext, playerPrev,
                    playerView, spaceView, subtitleLoadingTv, tvSpeed);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name.
        // For example, if ab_cancel was missing, id still holds R.id.ab_cancel and the name reads
        // like package:id/ab_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown, so callers get either a
        // fully bound object or an exception that names the first missing view, never a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
