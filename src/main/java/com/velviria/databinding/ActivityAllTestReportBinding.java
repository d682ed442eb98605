/*
 * Holds typed references to the 24 child views of the activity_all_test_report layout, rooted at a
 * RelativeLayout. Either inflate overload builds the view tree from that layout and hands it to
 * bind. bind looks up each child by ID in a fixed order, stops at the first one that is absent,
 * and otherwise passes every reference to the private constructor. The result never changes after
 * that: every field is final and set once, and getRoot returns the root bind was given.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
public final class ActivityAllTestReportBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; bind casts the view it receives to this type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView examDesc;

  @NonNull
  public final RelativeLayout examLayout;

  @NonNull
  public final TextView examScore;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final ImageView icSpoken;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final TextView oralDesc;

  @NonNull
  public final RelativeLayout oralLayout;

  @NonNull
  public final TextView oralScore;

  @NonNull
  public final TextView oralTitle;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareInfoAvgPoint;

  @NonNull
  public final TextView shareInfoAvgPointTitle;

  @NonNull
  public final TextView shareInfoNewsSignNum;

  @NonNull
  public final TextView shareInfoNewsSignNumTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  /**
   * RoundedImageView comes from the makeramen library; it is looked up last in bind, so it is
   * reported as missing only when all 23 earlier views were found.
   */
  @NonNull
  public final RoundedImageView userPic;

  /**
   * Stores each reference without checking it; the non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  private ActivityAllTestReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView desc, @NonNull TextView examDesc,
      @NonNull RelativeLayout examLayout, @NonNull TextView examScore,
      @NonNull TextView examTitle, @NonNull ImageView icSpoken, @NonNull ImageView icText,
      @NonNull TextView oralDesc, @NonNull RelativeLayout oralLayout, @NonNull TextView oralScore,
      @NonNull TextView oralTitle, @NonNull TextView point, @NonNull TextView rank,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout screenLayout,
      @NonNull ImageView shareImage, @NonNull TextView shareInfoAvgPoint,
      @NonNull TextView shareInfoAvgPointTitle, @NonNull TextView shareInfoNewsSignNum,
      @NonNull TextView shareInfoNewsSignNumTitle, @NonNull TextView title,
      @NonNull TextView useTime, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.desc = desc;
    this.examDesc = examDesc;
    this.examLayout = examLayout;
    this.examScore = examScore;
    this.examTitle = examTitle;
    this.icSpoken = icSpoken;
    this.icText = icText;
    this.oralDesc = oralDesc;
    this.oralLayout = oralLayout;
    this.oralScore = oralScore;
    this.oralTitle = oralTitle;
    this.point = point;
    this.rank = rank;
    this.ratingBar = ratingBar;
    this.screenLayout = screenLayout;
    this.shareImage = shareImage;
    this.shareInfoAvgPoint = shareInfoAvgPoint;
    this.shareInfoAvgPointTitle = shareInfoAvgPointTitle;
    this.shareInfoNewsSignNum = shareInfoNewsSignNum;
    this.shareInfoNewsSignNumTitle = shareInfoNewsSignNumTitle;
    this.title = title;
    this.useTime = useTime;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, the view originally passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAllTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's layout params cannot be resolved against any
    // container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater uses parent only to build the root's
    // layout params and returns the inflated view itself rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_all_test_report, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAllTestReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, so
    // the code after the block knows which view to name; reaching the return inside means all 24
    // lookups succeeded.
    missingId: {
      // Lookups run in field order; if several views are absent, only the first in this order is
      // reported.
      id = R.id.back_btn;
      // The found view is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than the missing-view error.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exam_desc;
      TextView examDesc = ViewBindings.findChildViewById(rootView, id);
      if (examDesc == null) {
        break missingId;
      }

      id = R.id.exam_layout;
      RelativeLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.exam_score;
      TextView examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.exam_title;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.ic_spoken;
      ImageView icSpoken = ViewBindings.findChildViewById(rootView, id);
      if (icSpoken == null) {
        break missingId;
      }

      id = R.id.ic_text;
      ImageView icText = ViewBindings.findChildViewById(rootView, id);
      if (icText == null) {
        break missingId;
      }

      id = R.id.oral_desc;
      TextView oralDesc = ViewBindings.findChildViewById(rootView, id);
      if (oralDesc == null) {
        break missingId;
      }

      id = R.id.oral_layout;
      RelativeLayout oralLayout = ViewBindings.findChildViewById(rootView, id);
      if (oralLayout == null) {
        break missingId;
      }

      id = R.id.oral_score;
      TextView oralScore = ViewBindings.findChildViewById(rootView, id);
      if (oralScore == null) {
        break missingId;
      }

      id = R.id.oral_title;
      TextView oralTitle = ViewBindings.findChildViewById(rootView, id);
      if (oralTitle == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_info_avg_point;
      TextView shareInfoAvgPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoAvgPoint == null) {
        break missingId;
      }

      id = R.id.share_info_avg_point_title;
      TextView shareInfoAvgPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoAvgPointTitle == null) {
        break missingId;
      }

      id = R.id.share_info_news_sign_num;
      TextView shareInfoNewsSignNum = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoNewsSignNum == null) {
        break missingId;
      }

      id = R.id.share_info_news_sign_num_title;
      TextView shareInfoNewsSignNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoNewsSignNumTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root class throws
      // ClassCastException even when all children were found.
      return new ActivityAllTestReportBinding((RelativeLayout) rootView, backBtn, desc, examDesc,
          examLayout, examScore, examTitle, icSpoken, icText, oralDesc, oralLayout, oralScore,
          oralTitle, point, rank, ratingBar, screenLayout, shareImage, shareInfoAvgPoint,
          shareInfoAvgPointTitle, shareInfoNewsSignNum, shareInfoNewsSignNumTitle, title, useTime,
          userPic);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing back button gives a name ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
