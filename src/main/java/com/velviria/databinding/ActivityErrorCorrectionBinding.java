/*
 * Keeps typed references to nine views of activity_error_correction and its LinearLayout root.
 * Inflation always leads into bind, which resolves each id under the root in field order. bind
 * builds the instance only after all nine succeed; otherwise it throws NullPointerException naming
 * the first missing id. The four radio buttons are looked up from the root like any other view,
 * not through radioGroup.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout activity_error_correction.
 */
public final class ActivityErrorCorrectionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it, and bind's cast requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From R.id.back_btn.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * From R.id.scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * From R.id.radio_group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radio1 to radio4 come from R.id.radio_1 to R.id.radio_4 in that order. Nothing here checks
   * that they sit inside radioGroup.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * From R.id.editText. This and commit, from R.id.commit, are the only two ids spelled like their
   * fields.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView commit;

  private ActivityErrorCorrectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull NestedScrollView scrollView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull EditText editText, @NonNull TextView commit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.scrollView = scrollView;
    this.radioGroup = radioGroup;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.editText = editText;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and calls addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, if R.id.radio_3 is absent, radio_1 and
    // radio_2 are found, radio_4, editText and commit are never searched, and radio_3 is reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // All nine lookups passed, so every argument is non-null.
      return new ActivityErrorCorrectionBinding((LinearLayout) rootView, backBtn, scrollView, radioGroup, radio1, radio2, radio3, radio4, editText, commit);
    }
    // The resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
