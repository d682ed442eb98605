/*
 * Holds typed references to the views of the activity_conversation_report layout, whose root is a
 * MotionLayout. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up twenty-one required child
 * views by id and passes them, with the root, to the private constructor. A missing child view
 * stops binding with a NullPointerException that names the layout id, so an instance never holds a
 * null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and each field is
 * final and set once.
 */
public final class ActivityConversationReportBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final TextView accuracy;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final View bg;

    @NonNull
    public final View bgContent;

    @NonNull
    public final View bgPoint;

    @NonNull
    public final View bottomBackground;

    @NonNull
    public final TextView completeCount;

    @NonNull
    public final TextView completeCountTitle;

    @NonNull
    public final TextView correctCount;

    @NonNull
    public final TextView fightTime;

    /**
     * This is the same object as rootView: bind fills it by casting the root, not by looking up an
     * id.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView nationalRanking;

    @NonNull
    public final NestedScrollView nestScrollView;

    @NonNull
    public final TextView point;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultTitle;

    @NonNull
    public final View space;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvRepeat;

    @NonNull
    public final TextView tvReview;

    /**
     * Stores the views exactly as bind found them. The argument order must match the call in bind,
     * because many parameters share the type TextView or View and a swap would still compile.
     */
    private ActivityConversationReportBinding(@NonNull MotionLayout rootView,
            @NonNull TextView accuracy, @NonNull AppCompatImageView backBtn, @NonNull View bg,
            @NonNull View bgContent, @NonNull View bgPoint, @NonNull View bottomBackground,
            @NonNull TextView completeCount, @NonNull TextView completeCountTitle,
            @NonNull TextView correctCount, @NonNull TextView fightTime,
            @NonNull MotionLayout motionLayout, @NonNull TextView nationalRanking,
            @NonNull NestedScrollView nestScrollView, @NonNull TextView point,
            @NonNull RecyclerView recyclerView, @NonNull TextView resultTitle, @NonNull View space,
            @NonNull ImageView topImage, @NonNull TextView topTitle, @NonNull TextView tvRecommend,
            @NonNull TextView tvRepeat, @NonNull TextView tvReview) {
        this.rootView = rootView;
        this.accuracy = accuracy;
        this.backBtn = backBtn;
        this.bg = bg;
        this.bgContent = bgContent;
        this.bgPoint = bgPoint;
        this.bottomBackground = bottomBackground;
        this.completeCount = completeCount;
        this.completeCountTitle = completeCountTitle;
        this.correctCount = correctCount;
        this.fightTime = fightTime;
        this.motionLayout = motionLayout;
        this.nationalRanking = nationalRanking;
        this.nestScrollView = nestScrollView;
        this.point = point;
        this.recyclerView = recyclerView;
        this.resultTitle = resultTitle;
        this.space = space;
        this.topImage = topImage;
        this.topTitle = topTitle;
        this.tvRecommend = tvRecommend;
        this.tvRepeat = tvRepeat;
        this.tvReview = tvReview;
    }

    /**
     * Narrows the ViewBinding return type to MotionLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityConversationReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static ActivityConversationReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent, while the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_conversation_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: the lookups run in field order and the first id not found ends the search, so a
     * layout missing several views reports only the earliest one.
     */
    @NonNull
    public static ActivityConversationReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block has one normal exit, the return. Every break lands after it, with id
        // holding the id that failed.
        missingId: {
            id = R.id.accuracy;
            TextView accuracy = ViewBindings.findChildViewById(rootView, id);
            if (accuracy == null) {
                break missingId;
            }

            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // From here on, id is assigned inside the call argument. This has the same effect as
            // the separate assignments above: id is updated before the lookup runs.
            View bg = ViewBindings.findChildViewById(rootView, id = R.id.bg);
            if (bg == null) {
                break missingId;
            }

            View bgContent = ViewBindings.findChildViewById(rootView, id = R.id.bg_content);
            if (bgContent == null) {
                break missingId;
            }

            View bgPoint = ViewBindings.findChildViewById(rootView, id = R.id.bgPoint);
            if (bgPoint == null) {
                break missingId;
            }

            View bottomBackground = ViewBindings.findChildViewById(rootView, id = R.id.bottom_background);
            if (bottomBackground == null) {
                break missingId;
            }

            TextView completeCount = ViewBindings.findChildViewById(rootView, id = R.id.complete_count);
            if (completeCount == null) {
                break missingId;
            }

            TextView completeCountTitle = ViewBindings.findChildViewById(rootView, id = R.id.complete_count_title);
            if (completeCountTitle == null) {
                break missingId;
            }

            TextView correctCount = ViewBindings.findChildViewById(rootView, id = R.id.correct_count);
            if (correctCount == null) {
                break missingId;
            }

            TextView fightTime = ViewBindings.findChildViewById(rootView, id = R.id.fight_time);
            if (fightTime == null) {
                break missingId;
            }

            // The root itself is not searched for, because ViewBindings.findChildViewById looks
            // only among the root's children. The root is cast instead and id is left unchanged. A
            // root of another type fails here with a ClassCastException instead of the
            // missing-view message.
            MotionLayout motionLayout = (MotionLayout) rootView;

            TextView nationalRanking = ViewBindings.findChildViewById(rootView, id = R.id.national_ranking);
            if (nationalRanking == null) {
                break missingId;
            }

            NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id = R.id.nestScrollView);
            if (nestScrollView == null) {
                break missingId;
            }

            TextView point = ViewBindings.findChildViewById(rootView, id = R.id.point);
            if (point == null) {
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            TextView resultTitle = ViewBindings.findChildViewById(rootView, id = R.id.result_title);
            if (resultTitle == null) {
                break missingId;
            }

            View space = ViewBindings.findChildViewById(rootView, id = R.id.space);
            if (space == null) {
                break missingId;
            }

            ImageView topImage = ViewBindings.findChildViewById(rootView, id = R.id.top_image);
            if (topImage == null) {
                break missingId;
            }

            TextView topTitle = ViewBindings.findChildViewById(rootView, id = R.id.top_title);
            if (topTitle == null) {
                break missingId;
            }

            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id = R.id.tvRecommend);
            if (tvRecommend == null) {
                break missingId;
            }

            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id = R.id.tv_repeat);
            if (tvRepeat == null) {
                break missingId;
            }

            TextView tvReview = ViewBindings.findChildViewById(rootView, id = R.id.tv_review);
            if (tvReview == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as motionLayout, so getRoot() and the
            // motionLayout field return the same object.
            return new ActivityConversationReportBinding((MotionLayout) rootView, accuracy, backBtn,
                    bg, bgContent, bgPoint, bottomBackground, completeCount, completeCountTitle,
                    correctCount, fightTime, motionLayout, nationalRanking, nestScrollView, point,
                    recyclerView, resultTitle, space, topImage, topTitle, tvRecommend, tvRepeat,
                    tvReview);
        }
        // The name has the form package:type/entry, for example com.velviria:id/point, so the
        // message names the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if bg_content is absent, the lookups for accuracy through bg succeed, id is
        // R.id.bg_content at the break, and the message ends with the resource name for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
