/*
 * Gives typed access to the thirteen child views of the activity_class_home layout, plus its
 * LinearLayout root. bind fills every field by id lookup in a fixed order and throws on the first
 * one not found, so the holder exists only when all are present. The inflate overloads create the
 * tree, optionally add it to a parent, then defer to bind. Several ids here, such as title_content
 * and title_goback, are shared R.id constants that also appear in other holders, but each lookup
 * only searches this root.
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

import com.velviria.R;

public final class ActivityClassHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitClass;

  @NonNull
  public final LinearLayout llClassmates;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRankCourse;

  @NonNull
  public final LinearLayout llRankExam;

  @NonNull
  public final LinearLayout llRankSign;

  @NonNull
  public final LinearLayout llRankWord;

  @NonNull
  public final TextView menuEdit;

  @NonNull
  public final TextView shareClass;

  /**
   * Typed as a plain TextView here, while other holders declare title_content as CheckedTextView.
   * Code that handles several screens cannot assume one type for this field.
   */
  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Declared only as View, so callers need their own cast to use anything beyond the View methods.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvClassmatesNum;

  private ActivityClassHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView exitClass,
      @NonNull LinearLayout llClassmates, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llRankCourse, @NonNull LinearLayout llRankExam,
      @NonNull LinearLayout llRankSign, @NonNull LinearLayout llRankWord,
      @NonNull TextView menuEdit, @NonNull TextView shareClass, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull TextView tvClassmatesNum) {
    this.rootView = rootView;
    this.exitClass = exitClass;
    this.llClassmates = llClassmates;
    this.llOperation = llOperation;
    this.llRankCourse = llRankCourse;
    this.llRankExam = llRankExam;
    this.llRankSign = llRankSign;
    this.llRankWord = llRankWord;
    this.menuEdit = menuEdit;
    this.shareClass = shareClass;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvClassmatesNum = tvClassmatesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, since inflating with true would return the parent and bind
    // would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_class_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves the name of the missing view
      // in it.
      id = R.id.exit_class;
      TextView exitClass = ViewBindings.findChildViewById(rootView, id);
      if (exitClass == null) {
        break missingId;
      }

      id = R.id.ll_classmates;
      LinearLayout llClassmates = ViewBindings.findChildViewById(rootView, id);
      if (llClassmates == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_rank_course;
      LinearLayout llRankCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRankCourse == null) {
        break missingId;
      }

      id = R.id.ll_rank_exam;
      LinearLayout llRankExam = ViewBindings.findChildViewById(rootView, id);
      if (llRankExam == null) {
        break missingId;
      }

      id = R.id.ll_rank_sign;
      LinearLayout llRankSign = ViewBindings.findChildViewById(rootView, id);
      if (llRankSign == null) {
        break missingId;
      }

      id = R.id.ll_rank_word;
      LinearLayout llRankWord = ViewBindings.findChildViewById(rootView, id);
      if (llRankWord == null) {
        break missingId;
      }

      id = R.id.menu_edit;
      TextView menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      id = R.id.share_class;
      TextView shareClass = ViewBindings.findChildViewById(rootView, id);
      if (shareClass == null) {
        break missingId;
      }

      id = R.id.title_content;
      // Assigning the generic result to a TextView inserts a cast, so a view of an unrelated class
      // under this id throws ClassCastException.
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_classmates_num;
      TextView tvClassmatesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmatesNum == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast is the last check.
      return new ActivityClassHomeBinding((LinearLayout) rootView, exitClass, llClassmates,
          llOperation, llRankCourse, llRankExam, llRankSign, llRankWord, menuEdit, shareClass,
          titleContent, titleGoback, topStatusBar, tvClassmatesNum);
    }
    // Example: tv_classmates_num is looked up last, so its name appears here only when the other
    // twelve views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
