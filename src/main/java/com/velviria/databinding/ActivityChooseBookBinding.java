/*
 * Binds the activity_choose_book layout: inflate builds the tree and bind finds an
 * AppCompatImageView, the ChooseGradeView, the ChoosePressView and a TextView by id, then wraps
 * them with the LinearLayout root. The object only holds references; no listener or data is set on
 * the views here.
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

import com.quaviza.book.ChooseGradeView;
import com.quaviza.book.ChoosePressView;
import com.velviria.R;

/**
 * Binding for activity_choose_book. chooseBookGrade and chooseBookPress are custom views from
 * com.quaviza.book, so the layout must declare those exact classes under these ids.
 */
public final class ActivityChooseBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ChooseGradeView chooseBookGrade;

  @NonNull
  public final ChoosePressView chooseBookPress;

  @NonNull
  public final TextView chooseBookTitle;

  /**
   * Private; only bind calls it, after all four lookups returned non-null.
   */
  private ActivityChooseBookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ChooseGradeView chooseBookGrade,
      @NonNull ChoosePressView chooseBookPress, @NonNull TextView chooseBookTitle) {
    this.rootView = rootView;
    this.back = back;
    this.chooseBookGrade = chooseBookGrade;
    this.chooseBookPress = chooseBookPress;
    this.chooseBookTitle = chooseBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added after inflation and before
    // bind.
    View root = inflater.inflate(R.layout.activity_choose_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_book_grade;
      // The generic lookup casts on assignment, so a view of another class under choose_book_grade
      // throws ClassCastException here instead of reaching the missing-id message.
      ChooseGradeView chooseBookGrade = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookGrade == null) {
        break missingId;
      }

      id = R.id.choose_book_press;
      ChoosePressView chooseBookPress = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookPress == null) {
        break missingId;
      }

      id = R.id.choose_book_title;
      TextView chooseBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookTitle == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityChooseBookBinding((LinearLayout) rootView, back, chooseBookGrade,
          chooseBookPress, chooseBookTitle);
    }
    // id holds the lookup that broke out; e.g. if choose_book_press is missing, choose_book_title
    // is never looked up and the message names choose_book_press.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
