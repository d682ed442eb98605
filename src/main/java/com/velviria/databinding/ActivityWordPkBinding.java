/*
 * Holds typed references to the views of the activity_word_pk layout so that callers can reach
 * them without calling findViewById each time. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or hands an already inflated root straight to
 * bind. bind resolves each view by resource ID under that root. Only when every lookup succeeds
 * does it call the private constructor, so each public field of a returned instance is non-null.
 * An instance holds nothing but these final references, and the root ConstraintLayout is reachable
 * both through getRoot and through layoutRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout.
 * Instances come only from bind, because the constructor is private and both inflate overloads
 * delegate to bind.
 */
public final class ActivityWordPkBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind passes the same
   * object as layoutRoot, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references in the
   * layout XML. One call on this field can therefore show or hide the whole set of referenced
   * views instead of one call per view.
   */
  @NonNull
  public final Group groupImgOption;

  @NonNull
  public final Group groupTextOption;

  /**
   * Guidelines draw nothing themselves. Holding them here matters only for code that moves them at
   * runtime through their layout params, and moving one repositions every view constrained to it.
   */
  @NonNull
  public final Guideline guideLinHorizontal;

  @NonNull
  public final Guideline guideLinHorizontal2;

  @NonNull
  public final Guideline guideLineVertical1;

  @NonNull
  public final Guideline guideLineVertical2;

  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivOption1;

  @NonNull
  public final RoundedImageView ivOption2;

  @NonNull
  public final RoundedImageView ivOption3;

  @NonNull
  public final RoundedImageView ivOption4;

  @NonNull
  public final AppCompatImageView ivOptionIndex1;

  @NonNull
  public final AppCompatImageView ivOptionIndex2;

  @NonNull
  public final AppCompatImageView ivOptionIndex3;

  @NonNull
  public final AppCompatImageView ivOptionIndex4;

  @NonNull
  public final RoundedImageView ivPkAvatar1;

  @NonNull
  public final RoundedImageView ivPkAvatar2;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RoundedImageView ivQuestion;

  @NonNull
  public final ImageView ivRoundResult;

  @NonNull
  public final ImageView ivS;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivUnknown;

  @NonNull
  public final AppCompatImageView ivUserCheck1;

  @NonNull
  public final AppCompatImageView ivUserCheck2;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final RelativeLayout layoutAvatar1;

  @NonNull
  public final RelativeLayout layoutAvatar2;

  @NonNull
  public final ConstraintLayout layoutPk;

  @NonNull
  public final ConstraintLayout layoutPkUser;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutRadar;

  /**
   * Not looked up by ID like the other fields. bind assigns the root view itself here, so this is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressPk;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  /**
   * Declared as DrawableBackgroundText rather than TextView. If the view under this ID is a plain
   * TextView, bind fails with a ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final DrawableBackgroundText tvLevel1;

  @NonNull
  public final DrawableBackgroundText tvLevel2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvPkProgress;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Copies each argument into its matching field unchanged and performs no checks of its own. It
   * relies on bind having verified every view as non-null, and bind is its only caller.
   */
  private ActivityWordPkBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupImgOption,
      @NonNull Group groupTextOption, @NonNull Guideline guideLinHorizontal,
      @NonNull Guideline guideLinHorizontal2, @NonNull Guideline guideLineVertical1,
      @NonNull Guideline guideLineVertical2, @NonNull RoundedImageView ivAvatar1,
      @NonNull RoundedImageView ivAvatar2, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivOption1, @NonNull RoundedImageView ivOption2,
      @NonNull RoundedImageView ivOption3, @NonNull RoundedImageView ivOption4,
      @NonNull AppCompatImageView ivOptionIndex1, @NonNull AppCompatImageView ivOptionIndex2,
      @NonNull AppCompatImageView ivOptionIndex3, @NonNull AppCompatImageView ivOptionIndex4,
      @NonNull RoundedImageView ivPkAvatar1, @NonNull RoundedImageView ivPkAvatar2,
      @NonNull AppCompatImageView ivPlay, @NonNull RoundedImageView ivQuestion,
      @NonNull ImageView ivRoundResult, @NonNull ImageView ivS, @NonNull ImageView ivScan,
      @NonNull ImageView ivUnknown, @NonNull AppCompatImageView ivUserCheck1,
      @NonNull AppCompatImageView ivUserCheck2, @NonNull ImageView ivV,
      @NonNull RelativeLayout layoutAvatar1, @NonNull RelativeLayout layoutAvatar2,
      @NonNull ConstraintLayout layoutPk, @NonNull ConstraintLayout layoutPkUser,
      @NonNull ConstraintLayout layoutQuestion, @NonNull ConstraintLayout layoutRadar,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutUser,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressPk, @NonNull TextView tvCn,
      @NonNull TextView tvEn, @NonNull DrawableBackgroundText tvLevel1,
      @NonNull DrawableBackgroundText tvLevel2, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvOption1, @NonNull TextView tvOption2,
      @NonNull TextView tvOption3, @NonNull TextView tvOption4, @NonNull TextView tvPkProgress,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvProgress,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.groupImgOption = groupImgOption;
    this.groupTextOption = groupTextOption;
    this.guideLinHorizontal = guideLinHorizontal;
    this.guideLinHorizontal2 = guideLinHorizontal2;
    this.guideLineVertical1 = guideLineVertical1;
    this.guideLineVertical2 = guideLineVertical2;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivBack = ivBack;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivOptionIndex1 = ivOptionIndex1;
    this.ivOptionIndex2 = ivOptionIndex2;
    this.ivOptionIndex3 = ivOptionIndex3;
    this.ivOptionIndex4 = ivOptionIndex4;
    this.ivPkAvatar1 = ivPkAvatar1;
    this.ivPkAvatar2 = ivPkAvatar2;
    this.ivPlay = ivPlay;
    this.ivQuestion = ivQuestion;
    this.ivRoundResult = ivRoundResult;
    this.ivS = ivS;
    this.ivScan = ivScan;
    this.ivUnknown = ivUnknown;
    this.ivUserCheck1 = ivUserCheck1;
    this.ivUserCheck2 = ivUserCheck2;
    this.ivV = ivV;
    this.layoutAvatar1 = layoutAvatar1;
    this.layoutAvatar2 = layoutAvatar2;
    this.layoutPk = layoutPk;
    this.layoutPkUser = layoutPkUser;
    this.layoutQuestion = layoutQuestion;
    this.layoutRadar = layoutRadar;
    this.layoutRoot = layoutRoot;
    this.layoutUser = layoutUser;
    this.progressBar = progressBar;
    this.progressPk = progressPk;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvPkProgress = tvPkProgress;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvProgress = tvProgress;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false. As a result, the root's
   * layout_width and layout_height attributes are not turned into layout params during inflation,
   * and the returned root is attached nowhere.
   */
  @NonNull
  public static ActivityWordPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is called on
   * it directly. If attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityWordPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself
    // rather than the parent, which is the view bind needs. Passing parent still lets the inflater
    // build layout params of the parent's type from the XML size attributes.
    View root = inflater.inflate(R.layout.activity_word_pk, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of inside inflate. The root keeps the layout params built
      // during inflation, and a null parent at this point throws a NullPointerException.
      parent.addView(root);
    }
    // bind works the same whether or not the root was attached, because it only searches beneath
    // the root.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, whoever inflated it. The root must be a
   * ConstraintLayout, and every required ID must be present somewhere beneath it, or this method
   * throws.
   */
  @NonNull
  public static ActivityWordPkBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the block and is reported.
    int id;
    // Each break missingId jumps past the return to the code after the block. Only the id variable
    // carries information across that jump, which is why id is reassigned before every lookup.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the order is reported. For example, if both ivBack and tvWord are missing, the exception
      // names ivBack's ID, and tvWord is never looked up.
      id = R.id.groupImgOption;
      Group groupImgOption = ViewBindings.findChildViewById(rootView, id);
      if (groupImgOption == null) {
        break missingId;
      }

      id = R.id.groupTextOption;
      Group groupTextOption = ViewBindings.findChildViewById(rootView, id);
      if (groupTextOption == null) {
        break missingId;
      }

      id = R.id.guideLinHorizontal;
      Guideline guideLinHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLinHorizontal == null) {
        break missingId;
      }

      id = R.id.guideLinHorizontal2;
      Guideline guideLinHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLinHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guideLineVertical1;
      Guideline guideLineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical1 == null) {
        break missingId;
      }

      id = R.id.guideLineVertical2;
      Guideline guideLineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      RoundedImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundedImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOption1;
      RoundedImageView ivOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.ivOption2;
      RoundedImageView ivOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.ivOption3;
      RoundedImageView ivOption3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.ivOption4;
      RoundedImageView ivOption4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.ivOptionIndex1;
      AppCompatImageView ivOptionIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIndex1 == null) {
        break missingId;
      }

      id = R.id.ivOptionIndex2;
      AppCompatImageView ivOptionIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIndex2 == null) {
        break missingId;
      }

      id = R.id.ivOptionIndex3;
      AppCompatImageView ivOptionIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIndex3 == null) {
        break missingId;
      }

      id = R.id.ivOptionIndex4;
      AppCompatImageView ivOptionIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIndex4 == null) {
        break missingId;
      }

      id = R.id.ivPkAvatar1;
      RoundedImageView ivPkAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPkAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivPkAvatar2;
      RoundedImageView ivPkAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPkAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      RoundedImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivRoundResult;
      ImageView ivRoundResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundResult == null) {
        break missingId;
      }

      id = R.id.ivS;
      ImageView ivS = ViewBindings.findChildViewById(rootView, id);
      if (ivS == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivUnknown;
      ImageView ivUnknown = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknown == null) {
        break missingId;
      }

      id = R.id.ivUserCheck1;
      AppCompatImageView ivUserCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCheck1 == null) {
        break missingId;
      }

      id = R.id.ivUserCheck2;
      AppCompatImageView ivUserCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCheck2 == null) {
        break missingId;
      }

      id = R.id.ivV;
      ImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.layoutAvatar1;
      RelativeLayout layoutAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar1 == null) {
        break missingId;
      }

      id = R.id.layoutAvatar2;
      RelativeLayout layoutAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar2 == null) {
        break missingId;
      }

      id = R.id.layoutPk;
      ConstraintLayout layoutPk = ViewBindings.findChildViewById(rootView, id);
      if (layoutPk == null) {
        break missingId;
      }

      // Two IDs use underscores while their fields use camelCase: layout_pk_user is held as
      // layoutPkUser, and layout_radar below is held as layoutRadar. Search the layout XML by
      // these ID names, not by the field names.
      id = R.id.layout_pk_user;
      ConstraintLayout layoutPkUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkUser == null) {
        break missingId;
      }

      id = R.id.layoutQuestion;
      ConstraintLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_radar;
      ConstraintLayout layoutRadar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadar == null) {
        break missingId;
      }

      // This step has no lookup and no null check. The root itself is cast, so a root of any other
      // class throws a ClassCastException here, after the earlier lookups have already succeeded,
      // rather than the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressPk;
      ProgressBar progressPk = ViewBindings.findChildViewById(rootView, id);
      if (progressPk == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      // This assignment also checks the class. A view with this ID that is not a
      // DrawableBackgroundText throws a ClassCastException here, which the missing-view path below
      // does not catch.
      DrawableBackgroundText tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      DrawableBackgroundText tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tvOption4;
      TextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tvPkProgress;
      TextView tvPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPkProgress == null) {
        break missingId;
      }

      id = R.id.tvPoint1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvQuestionDesc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is cast again to match the
      // constructor's rootView parameter, and layoutRoot passes that same object a second time.
      return new ActivityWordPkBinding((ConstraintLayout) rootView, groupImgOption, groupTextOption,
          guideLinHorizontal, guideLinHorizontal2, guideLineVertical1, guideLineVertical2,
          ivAvatar1, ivAvatar2, ivBack, ivOption1, ivOption2, ivOption3, ivOption4, ivOptionIndex1,
          ivOptionIndex2, ivOptionIndex3, ivOptionIndex4, ivPkAvatar1, ivPkAvatar2, ivPlay,
          ivQuestion, ivRoundResult, ivS, ivScan, ivUnknown, ivUserCheck1, ivUserCheck2, ivV,
          layoutAvatar1, layoutAvatar2, layoutPk, layoutPkUser, layoutQuestion, layoutRadar,
          layoutRoot, layoutUser, progressBar, progressPk, tvCn, tvEn, tvLevel1, tvLevel2, tvName1,
          tvName2, tvOption1, tvOption2, tvOption3, tvOption4, tvPkProgress, tvPoint1, tvPoint2,
          tvProgress, tvQuestionDesc, tvScore, tvTitle, tvWord);
    }
    // Reached only through a break, so id holds the ID of the failed lookup. getResourceName turns
    // that integer into its package:type/entry name, so the message names the ID in readable form
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it and
    // callers need no try block. A layout that lacks a required view fails when the binding is
    // created, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
