/*
 * Wraps the inflated conversation-challenges screen and gives typed access to its twenty-two child
 * views: layout containers, image controls, a button, a progress bar with number, a SineWave, a
 * group of text labels and a BookViewPager. Inflation and binding follow one path: inflate loads
 * the layout with attachToRoot false and optionally adds it to a parent, then bind resolves every
 * child id in a fixed order. The first absent id aborts binding with a NullPointerException naming
 * that resource, so a built instance has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public final class ActivityConversationChallengesBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and bind receives it as the view whose descendants are searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final TextView icNotice;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout layoutPoint;

  /**
   * A ConstraintLayout nested inside the root and found by id like the other children, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final Button next;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final AppCompatImageView repeatPlay;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhole;

  @NonNull
  public final BookViewPager vpPager2;

  /**
   * Private and reached only through bind, after all twenty-two lookups have returned non-null
   * views; argument order must match the call in bind, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityConversationChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull RelativeLayout controller, @NonNull ImageView exit,
      @NonNull TextView icNotice, @NonNull AppCompatImageView ivPlay,
      @NonNull LinearLayout layoutPoint, @NonNull ConstraintLayout middle, @NonNull Button next,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull AppCompatImageView record,
      @NonNull AppCompatImageView repeatPlay, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView tvCorrect,
      @NonNull TextView tvFluency, @NonNull TextView tvRecordTips, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvWhole,
      @NonNull BookViewPager vpPager2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.controller = controller;
    this.exit = exit;
    this.icNotice = icNotice;
    this.ivPlay = ivPlay;
    this.layoutPoint = layoutPoint;
    this.middle = middle;
    this.next = next;
    this.progressBar = progressBar;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.tvCorrect = tvCorrect;
    this.tvFluency = tvFluency;
    this.tvRecordTips = tvRecordTips;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWhole = tvWhole;
    this.vpPager2 = vpPager2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build LayoutParams from,
    // so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the layout root
    // that bind expects and not parent.
    View root = inflater.inflate(R.layout.activity_conversation_challenges, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationChallengesBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottom;
      // Lookups run in the listed order and the first null ends the block, so once one view is
      // absent the later ones are never searched.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      TextView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.next;
      // Declared as Button, so a view with this id of another class makes the inferred cast fail
      // with ClassCastException instead of taking the missing-view path.
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      AppCompatImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvRecordTips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.vp_pager2;
      BookViewPager vpPager2 = ViewBindings.findChildViewById(rootView, id);
      if (vpPager2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the root cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityConversationChallengesBinding((ConstraintLayout) rootView, bottom,
          controller, exit, icNotice, ivPlay, layoutPoint, middle, next, progressBar, record,
          repeatPlay, sineLayout, sineWave, tbStop, tvCorrect, tvFluency, tvRecordTips, tvSpeed,
          tvTitle, tvTotal, tvWhole, vpPager2);
    }
    // Example: with bottom, controller, exit and ic_notice present but iv_play absent, id last
    // holds R.id.iv_play and the message ends with id/iv_play; the label missingId and this local
    // share a name legally, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
