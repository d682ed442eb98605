/*
 * Gives typed access to twenty-five child views of the activity_sudoku_report layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the tree to bind, and
 * bind can also be called on a tree inflated elsewhere. bind tries each id in field declaration
 * order, jumps to the error path at the first miss, and builds an instance only when every lookup
 * succeeds. As a result the public fields are never null, and they are final and set once in the
 * private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.velviria.R;

public final class ActivitySudokuReportBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout in its final return. A different root class
   * therefore surfaces as ClassCastException only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Declared as plain View, as space is below, so callers can only use View methods on them
   * without a cast.
   */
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
   * The four iv fields are AppCompatImageView while topImage is a plain ImageView. Each declared
   * type must match, or be a supertype of, the widget class in the layout.
   */
  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  /**
   * The view under layoutRank must be a LinearLayout or a subclass. Its id is written in camel
   * case and must keep that exact name.
   */
  @NonNull
  public final LinearLayout layoutRank;

  @NonNull
  public final TextView nationalRanking;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView resultTitle;

  /**
   * The four share fields are RelativeLayout views, separate from the iv image fields, and each
   * has its own id and lookup.
   */
  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final View space;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView topTitle;

  /**
   * Bound to R.id.tvNoRanking, a camel-case id next to snake-case ones such as tv_repeat, so the
   * layout must use this exact spelling.
   */
  @NonNull
  public final TextView tvNoRanking;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvReview;

  /**
   * There are twenty-six positional parameters, many of them TextView, so a reordered argument in
   * bind compiles yet binds a field to the wrong view.
   */
  private ActivitySudokuReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracy, @NonNull AppCompatImageView backBtn,
      @NonNull View bottomBackground, @NonNull TextView completeCount,
      @NonNull TextView completeCountTitle, @NonNull TextView correctCount,
      @NonNull TextView fightTime, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeixin,
      @NonNull AppCompatImageView ivWeixinCircle, @NonNull LinearLayout layoutRank,
      @NonNull TextView nationalRanking, @NonNull TextView point, @NonNull TextView resultTitle,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull View space, @NonNull ImageView topImage, @NonNull TextView topTitle,
      @NonNull TextView tvNoRanking, @NonNull TextView tvRepeat, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.backBtn = backBtn;
    this.bottomBackground = bottomBackground;
    this.completeCount = completeCount;
    this.completeCountTitle = completeCountTitle;
    this.correctCount = correctCount;
    this.fightTime = fightTime;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.layoutRank = layoutRank;
    this.nationalRanking = nationalRanking;
    this.point = point;
    this.resultTitle = resultTitle;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.space = space;
    this.topImage = topImage;
    this.topTitle = topTitle;
    this.tvNoRanking = tvNoRanking;
    this.tvRepeat = tvRepeat;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudokuReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, which leaves the
    // root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent is used only for layout params. Attaching
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sudoku_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accuracy;
      // Storing the id before the lookup is what lets the error path name the missing view. The
      // generic lookup casts its result, so a non-TextView under accuracy throws
      // ClassCastException instead of giving null.
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.complete_count;
      TextView completeCount = ViewBindings.findChildViewById(rootView, id);
      if (completeCount == null) {
        break missingId;
      }

      id = R.id.complete_count_title;
      TextView completeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeCountTitle == null) {
        break missingId;
      }

      id = R.id.correct_count;
      TextView correctCount = ViewBindings.findChildViewById(rootView, id);
      if (correctCount == null) {
        break missingId;
      }

      id = R.id.fight_time;
      TextView fightTime = ViewBindings.findChildViewById(rootView, id);
      if (fightTime == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.layoutRank;
      LinearLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.national_ranking;
      TextView nationalRanking = ViewBindings.findChildViewById(rootView, id);
      if (nationalRanking == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      // findChildViewById searches the children of the given root and their descendants, so a view
      // with this id outside that tree is never found.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvNoRanking;
      TextView tvNoRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRanking == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // All twenty-five lookups have passed by this point. The root cast happens here, and the
      // argument order must mirror the constructor's parameters.
      return new ActivitySudokuReportBinding((ConstraintLayout) rootView, accuracy, backBtn,
          bottomBackground, completeCount, completeCountTitle, correctCount, fightTime, ivQq, ivSina,
          ivWeixin, ivWeixinCircle, layoutRank, nationalRanking, point, resultTitle, shareQq,
          shareSina, shareWeixin, shareWeixinCircle, space, topImage, topTitle, tvNoRanking,
          tvRepeat, tvReview);
    }
    // For example, a tree with every view up to tvNoRanking but without tv_repeat leaves id at
    // R.id.tv_repeat. The message then names that id, and the tv_review lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
