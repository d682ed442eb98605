/*
 * Gives typed access to twenty-four child views of the activity_study_record layout plus its
 * ConstraintLayout root. Callers get an instance from either inflate overload, which inflate the
 * layout and delegate to bind, or from bind on a tree they inflated themselves. bind looks the ids
 * up in field declaration order and stops at the first one missing. It reaches the private
 * constructor only when all are present, so no public field of an instance is null. The fields are
 * final references to views inside the inflated tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityStudyRecordBinding implements ViewBinding {
  /**
   * Its type comes from the cast in bind, which runs after all lookups succeed. If the layout's
   * root element stops being a ConstraintLayout, bind throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * The numbered fields map one to one onto ids such as bottom_num_1 to bottom_num_3 and
   * bottom_text_1 to bottom_text_3. Each has its own lookup, so removing any one of these ids from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView bottomNum1;

  @NonNull
  public final TextView bottomNum2;

  @NonNull
  public final TextView bottomNum3;

  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final TextView bottomText3;

  /**
   * The three card fields are typed as CardView, so the views under card_bottom, card_left and
   * card_right must be CardView or a subclass.
   */
  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  /**
   * itemCourse and itemVideo are AppCompatTextView while the other item fields are plain TextView.
   * The declared type here must match, or be a supertype of, the widget class in the layout.
   */
  @NonNull
  public final AppCompatTextView itemCourse;

  /**
   * Bound to R.id.itemListenWrite, which is written in camel case unlike most ids here, so the
   * layout must keep that exact id name.
   */
  @NonNull
  public final TextView itemListenWrite;

  @NonNull
  public final TextView itemOral;

  @NonNull
  public final TextView itemReadRecord;

  @NonNull
  public final TextView itemSuduku;

  @NonNull
  public final AppCompatTextView itemVideo;

  @NonNull
  public final TextView itemWeeklyReport;

  @NonNull
  public final TextView leftDesc;

  @NonNull
  public final TextView leftNum;

  @NonNull
  public final TextView rightDesc1;

  @NonNull
  public final TextView rightDesc2;

  @NonNull
  public final TextView rightNum1;

  @NonNull
  public final TextView rightNum2;

  @NonNull
  public final TextView titleContent;

  /**
   * Arguments are positional and most share the TextView type. Swapping two of them in the call in
   * bind still compiles but wires each field to the wrong view.
   */
  private ActivityStudyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bottomNum1,
      @NonNull TextView bottomNum2, @NonNull TextView bottomNum3, @NonNull TextView bottomText1,
      @NonNull TextView bottomText2, @NonNull TextView bottomText3, @NonNull CardView cardBottom,
      @NonNull CardView cardLeft, @NonNull CardView cardRight, @NonNull AppCompatTextView itemCourse,
      @NonNull TextView itemListenWrite, @NonNull TextView itemOral,
      @NonNull TextView itemReadRecord, @NonNull TextView itemSuduku,
      @NonNull AppCompatTextView itemVideo, @NonNull TextView itemWeeklyReport,
      @NonNull TextView leftDesc, @NonNull TextView leftNum, @NonNull TextView rightDesc1,
      @NonNull TextView rightDesc2, @NonNull TextView rightNum1, @NonNull TextView rightNum2,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomNum1 = bottomNum1;
    this.bottomNum2 = bottomNum2;
    this.bottomNum3 = bottomNum3;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.bottomText3 = bottomText3;
    this.cardBottom = cardBottom;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.itemCourse = itemCourse;
    this.itemListenWrite = itemListenWrite;
    this.itemOral = itemOral;
    this.itemReadRecord = itemReadRecord;
    this.itemSuduku = itemSuduku;
    this.itemVideo = itemVideo;
    this.itemWeeklyReport = itemWeeklyReport;
    this.leftDesc = leftDesc;
    this.leftNum = leftNum;
    this.rightDesc1 = rightDesc1;
    this.rightDesc2 = rightDesc2;
    this.rightNum1 = rightNum1;
    this.rightNum2 = rightNum2;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the new root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call and the view is attached by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_btn;
      // Each lookup first stores its id in the shared id variable so that a break can report it.
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException rather than giving null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_num_1;
      TextView bottomNum1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNum1 == null) {
        break missingId;
      }

      id = R.id.bottom_num_2;
      TextView bottomNum2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNum2 == null) {
        break missingId;
      }

      id = R.id.bottom_num_3;
      TextView bottomNum3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNum3 == null) {
        break missingId;
      }

      id = R.id.bottom_text_1;
      TextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.bottom_text_2;
      TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.bottom_text_3;
      TextView bottomText3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText3 == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.card_left;
      CardView cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.card_right;
      CardView cardRight = ViewBindings.findChildViewById(rootView, id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.item_course;
      AppCompatTextView itemCourse = ViewBindings.findChildViewById(rootView, id);
      if (itemCourse == null) {
        break missingId;
      }

      id = R.id.itemListenWrite;
      TextView itemListenWrite = ViewBindings.findChildViewById(rootView, id);
      if (itemListenWrite == null) {
        break missingId;
      }

      id = R.id.item_oral;
      TextView itemOral = ViewBindings.findChildViewById(rootView, id);
      if (itemOral == null) {
        break missingId;
      }

      id = R.id.item_read_record;
      TextView itemReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemReadRecord == null) {
        break missingId;
      }

      id = R.id.item_suduku;
      TextView itemSuduku = ViewBindings.findChildViewById(rootView, id);
      if (itemSuduku == null) {
        break missingId;
      }

      id = R.id.item_video;
      AppCompatTextView itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      // Another camel-case id, itemWeeklyReport, which the layout must keep with this exact
      // spelling.
      id = R.id.itemWeeklyReport;
      TextView itemWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (itemWeeklyReport == null) {
        break missingId;
      }

      id = R.id.left_desc;
      TextView leftDesc = ViewBindings.findChildViewById(rootView, id);
      if (leftDesc == null) {
        break missingId;
      }

      id = R.id.left_num;
      TextView leftNum = ViewBindings.findChildViewById(rootView, id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.right_desc_1;
      TextView rightDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc1 == null) {
        break missingId;
      }

      id = R.id.right_desc_2;
      TextView rightDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc2 == null) {
        break missingId;
      }

      id = R.id.right_num_1;
      TextView rightNum1 = ViewBindings.findChildViewById(rootView, id);
      if (rightNum1 == null) {
        break missingId;
      }

      id = R.id.right_num_2;
      TextView rightNum2 = ViewBindings.findChildViewById(rootView, id);
      if (rightNum2 == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed, and this is where the root is cast to
      // ConstraintLayout.
      return new ActivityStudyRecordBinding((ConstraintLayout) rootView, backBtn, bottomNum1,
          bottomNum2, bottomNum3, bottomText1, bottomText2, bottomText3, cardBottom, cardLeft,
          cardRight, itemCourse, itemListenWrite, itemOral, itemReadRecord, itemSuduku, itemVideo,
          itemWeeklyReport, leftDesc, leftNum, rightDesc1, rightDesc2, rightNum1, rightNum2,
          titleContent);
    }
    // For example, a tree that has every view up to item_course but lacks itemListenWrite leaves
    // id at R.id.itemListenWrite. That name then appears in the message, and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
