/*
 * Holds typed references to the thirty-one child views of the ad_t3t4_player_bar layout, whose
 * root must be a LinearLayout. Callers get a binding from inflate, which inflates the layout,
 * optionally attaches it to a parent and passes the root to bind, or by calling bind on a tree
 * that is already inflated. bind resolves each view by ID beneath the root in one fixed order, and
 * every view is required. On the first missing ID the search stops and an exception carrying that
 * ID's resource name is thrown, so no partly filled binding is ever returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AdT3t4PlayerBarBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; unlike file's sibling layouts it has no separate
     * public field.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every view field is final and set once by the constructor; to reach the views of another
     * inflated copy of the layout, bind that copy into a new binding.
     */
    @NonNull
    public final ImageView articleCirculationBtnIv;
    @NonNull
    public final RelativeLayout articleDownBtn;
    @NonNull
    public final RelativeLayout articleFilling;
    @NonNull
    public final ImageView articleFillingIv;
    @NonNull
    public final TextView articleFillingTv;
    @NonNull
    public final RelativeLayout articleFullBtn;
    @NonNull
    public final ImageView articleFullIv;
    @NonNull
    public final RelativeLayout articleListener;
    @NonNull
    public final RelativeLayout articlePlaySpeed;
    @NonNull
    public final RelativeLayout articleReadAfterBtn;
    @NonNull
    public final ImageView articleRecordIv;
    @NonNull
    public final ImageView articleSpeedBtnIv;
    @NonNull
    public final RelativeLayout articleSudokuBtn;
    @NonNull
    public final ImageView articleSudokuIv;
    @NonNull
    public final RelativeLayout articleTimingBtn;
    @NonNull
    public final ImageView articleTimingIv;
    @NonNull
    public final ImageView downLoadIv;
    @NonNull
    public final TextView downLoadText;
    @NonNull
    public final ImageView imVolume;
    /**
     * Declared as AppCompatImageView rather than ImageView, so the view with ID mp3_play must be
     * that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView mp3Play;
    @NonNull
    public final LinearLayout mp3PlayContent;
    @NonNull
    public final TextView palyCurrentTime;
    @NonNull
    public final TextView palyEndTime;
    @NonNull
    public final ProgressBar playCache;
    @NonNull
    public final SeekBar playMp3Seekbar;
    @NonNull
    public final ImageView playerMenu;
    /**
     * A TextView, while playerMenu just above is an ImageView.
     */
    @NonNull
    public final TextView playerMenu2;
    @NonNull
    public final ImageView playerNext;
    @NonNull
    public final ImageView playerPrev;
    @NonNull
    public final LinearLayout seekbarPlayContent;
    @NonNull
    public final ImageView sentencesPlayMode;

    /**
     * Private: bind is the only caller and passes only views it has checked for null, which is
     * what lets every field be marked NonNull.
     */
    private AdT3t4PlayerBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView articleCirculationBtnIv, @NonNull RelativeLayout articleDownBtn,
            @NonNull RelativeLayout articleFilling, @NonNull ImageView articleFillingIv,
            @NonNull TextView articleFillingTv, @NonNull RelativeLayout articleFullBtn,
            @NonNull ImageView articleFullIv, @NonNull RelativeLayout articleListener,
            @NonNull RelativeLayout articlePlaySpeed, @NonNull RelativeLayout articleReadAfterBtn,
            @NonNull ImageView articleRecordIv, @NonNull ImageView articleSpeedBtnIv,
            @NonNull RelativeLayout articleSudokuBtn, @NonNull ImageView articleSudokuIv,
            @NonNull RelativeLayout articleTimingBtn, @NonNull ImageView articleTimingIv,
            @NonNull ImageView downLoadIv, @NonNull TextView downLoadText,
            @NonNull ImageView imVolume, @NonNull AppCompatImageView mp3Play,
            @NonNull LinearLayout mp3PlayContent, @NonNull TextView palyCurrentTime,
            @NonNull TextView palyEndTime, @NonNull ProgressBar playCache,
            @NonNull SeekBar playMp3Seekbar, @NonNull ImageView playerMenu,
            @NonNull TextView playerMenu2, @NonNull ImageView playerNext,
            @NonNull ImageView playerPrev, @NonNull LinearLayout seekbarPlayContent,
            @NonNull ImageView sentencesPlayMode) {
        // Only field assignments happen here; no view is read or changed, so building a binding
        // has no effect on the view tree.
        this.rootView = rootView;
        this.articleCirculationBtnIv = articleCirculationBtnIv;
        this.articleDownBtn = articleDownBtn;
        this.articleFilling = articleFilling;
        this.articleFillingIv = articleFillingIv;
        this.articleFillingTv = articleFillingTv;
        this.articleFullBtn = articleFullBtn;
        this.articleFullIv = articleFullIv;
        this.articleListener = articleListener;
        this.articlePlaySpeed = articlePlaySpeed;
        this.articleReadAfterBtn = articleReadAfterBtn;
        this.articleRecordIv = articleRecordIv;
        this.articleSpeedBtnIv = articleSpeedBtnIv;
        this.articleSudokuBtn = articleSudokuBtn;
        this.articleSudokuIv = articleSudokuIv;
        this.articleTimingBtn = articleTimingBtn;
        this.articleTimingIv = articleTimingIv;
        this.downLoadIv = downLoadIv;
        this.downLoadText = downLoadText;
        this.imVolume = imVolume;
        this.mp3Play = mp3Play;
        this.mp3PlayContent = mp3PlayContent;
        this.palyCurrentTime = palyCurrentTime;
        this.palyEndTime = palyEndTime;
        this.playCache = playCache;
        this.playMp3Seekbar = playMp3Seekbar;
        this.playerMenu = playerMenu;
        this.playerMenu2 = playerMenu2;
        this.playerNext = playerNext;
        this.playerPrev = playerPrev;
        this.seekbarPlayContent = seekbarPlayContent;
        this.sentencesPlayMode = sentencesPlayMode;
    }

    /**
     * Returns the LinearLayout type itself, so callers can use LinearLayout methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root is not attached and gets no layout params
     * from a container.
     */
    @NonNull
    public static AdT3t4PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, parent.addView throws NullPointerException, so
     * callers passing true must supply a parent.
     */
    @NonNull
    public static AdT3t4PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent, while a
        // non-null parent still lets the inflater build matching layout params before the optional
        // addView below.
        View root = inflater.inflate(R.layout.ad_t3t4_player_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * May throw NullPointerException for an absent ID, or ClassCastException if the root is not a
     * LinearLayout or a found view is not of its field's type.
     */
    @NonNull
    public static AdT3t4PlayerBarBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this labeled block, skipping the return, and control
        // falls to the throw with id set to the last ID tried. For example, if every ID through
        // article_filling_tv resolves but article_full_btn is missing, the error names
        // article_full_btn and the twenty-five lookups after it never run.
        missingId: {
            // The order of these lookups only decides which ID is reported when several are
            // absent; all of them must exist for a binding to be made.
            id = R.id.article_circulation_btn_iv;
            // findChildViewById is generic, so its result is cast to the local's type on
            // assignment; a view of another class under this ID throws ClassCastException here
            // instead of yielding null.
            ImageView articleCirculationBtnIv = ViewBindings.findChildViewById(rootView, id);
            if (articleCirculationBtnIv == null) {
                break missingId;
            }

            id = R.id.article_down_btn;
            RelativeLayout articleDownBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleDownBtn == null) {
                break missingId;
            }

            id = R.id.article_filling;
            RelativeLayout articleFilling = ViewBindings.findChildViewById(rootView, id);
            if (articleFilling == null) {
                break missingId;
            }

            id = R.id.article_filling_iv;
            ImageView articleFillingIv = ViewBindings.findChildViewById(rootView, id);
            if (articleFillingIv == null) {
                break missingId;
            }

            id = R.id.article_filling_tv;
            TextView articleFillingTv = ViewBindings.findChildViewById(rootView, id);
            if (articleFillingTv == null) {
                break missingId;
            }

            id = R.id.article_full_btn;
            RelativeLayout articleFullBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleFullBtn == null) {
                break missingId;
            }

            id = R.id.article_full_iv;
            ImageView articleFullIv = ViewBindings.findChildViewById(rootView, id);
            if (articleFullIv == null) {
                break missingId;
            }

            id = R.id.article_listener;
            RelativeLayout articleListener = ViewBindings.findChildViewById(rootView, id);
            if (articleListener == null) {
                break missingId;
            }

            id = R.id.article_play_speed;
            RelativeLayout articlePlaySpeed = ViewBindings.findChildViewById(rootView, id);
            if (articlePlaySpeed == null) {
                break missingId;
            }

            id = R.id.article_read_after_btn;
            RelativeLayout articleReadAfterBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleReadAfterBtn == null) {
                break missingId;
            }

            id = R.id.article_record_iv;
            ImageView articleRecordIv = ViewBindings.findChildViewById(rootView, id);
            if (articleRecordIv == null) {
                break missingId;
            }

            id = R.id.article_speed_btn_iv;
            ImageView articleSpeedBtnIv = ViewBindings.findChildViewById(rootView, id);
            if (articleSpeedBtnIv == null) {
                break missingId;
            }

            id = R.id.article_sudoku_btn;
            RelativeLayout articleSudokuBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleSudokuBtn == null) {
                break missingId;
            }

            id = R.id.article_sudoku_iv;
            ImageView articleSudokuIv = ViewBindings.findChildViewById(rootView, id);
            if (articleSudokuIv == null) {
                break missingId;
            }

            id = R.id.article_timing_btn;
            RelativeLayout articleTimingBtn = ViewBindings.findChildViewById(rootView, id);
            if (articleTimingBtn == null) {
                break missingId;
            }

            id = R.id.article_timing_iv;
            ImageView articleTimingIv = ViewBindings.findChildViewById(rootView, id);
            if (articleTimingIv == null) {
                break missingId;
            }

            id = R.id.down_load_iv;
            ImageView downLoadIv = ViewBindings.findChildViewById(rootView, id);
            if (downLoadIv == null) {
                break missingId;
            }

            id = R.id.down_load_text;
            TextView downLoadText = ViewBindings.findChildViewById(rootView, id);
            if (downLoadText == null) {
                break missingId;
            }

            id = R.id.im_volume;
            ImageView imVolume = ViewBindings.findChildViewById(rootView, id);
            if (imVolume == null) {
                break missingId;
            }

            id = R.id.mp3_play;
            AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
            if (mp3Play == null) {
                break missingId;
            }

            id = R.id.mp3_play_content;
            LinearLayout mp3PlayContent = ViewBindings.findChildViewById(rootView, id);
            if (mp3PlayContent == null) {
                break missingId;
            }

            id = R.id.paly_current_time;
            TextView palyCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (palyCurrentTime == null) {
                break missingId;
            }

            id = R.id.paly_end_time;
            TextView palyEndTime = ViewBindings.findChildViewById(rootView, id);
            if (palyEndTime == null) {
                break missingId;
            }

            id = R.id.play_cache;
            ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
            if (playCache == null) {
                break missingId;
            }

            id = R.id.play_mp3_seekbar;
            SeekBar playMp3Seekbar = ViewBindings.findChildViewById(rootView, id);
            if (playMp3Seekbar == null) {
                break missingId;
            }

            id = R.id.player_menu;
            ImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
            if (playerMenu == null) {
                break missingId;
            }

            id = R.id.player_menu2;
            TextView playerMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (playerMenu2 == null) {
                break missingId;
            }

            id = R.id.player_next;
            ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
            if (playerNext == null) {
                break missingId;
            }

            id = R.id.player_prev;
            ImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
            if (playerPrev == null) {
                break missingId;
            }

            id = R.id.seekbar_play_content;
            LinearLayout seekbarPlayContent = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPlayContent == null) {
                break missingId;
            }

            id = R.id.sentences_play_mode;
            ImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
            if (sentencesPlayMode == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a missing child is
            // reported before a wrong root type would be.
            return new AdT3t4PlayerBarBinding((LinearLayout) rootView, articleCirculationBtnIv,
                    articleDownBtn, articleFilling, articleFillingIv, articleFillingTv,
                    articleFullBtn, articleFullIv, articleListener, articlePlaySpeed,
                    articleReadAfterBtn, articleRecordIv, articleSpeedBtnIv, articleSudokuBtn,
                    articleSudokuIv, articleTimingBtn, articleTimingIv, downLoadIv, downLoadText,
                    imVolume, mp3Play, mp3PlayContent, palyCurrentTime, palyEndTime, playCache,
                    playMp3Seekbar, playerMenu, playerMenu2, playerNext, playerPrev,
                    seekbarPlayContent, sentencesPlayMode);
        }
        // Converts the failed numeric ID into its full package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to catch it; it signals a layout that
        // lacks one of the required views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
