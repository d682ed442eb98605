/*
 * Inflates pop_ai_word2_essay_pdf_export_setting, whose root is a LinearLayout rather than a
 * ConstraintLayout, and holds references to two CheckBoxes found under it. Construction goes only
 * through inflate or bind. bind builds an instance only when both boxes are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopAiWord2EssayPdfExportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowTranslation;

  @NonNull
  public final CheckBox cbWord;

  private PopAiWord2EssayPdfExportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowTranslation, @NonNull CheckBox cbWord) {
    this.rootView = rootView;
    this.cbShowTranslation = cbShowTranslation;
    this.cbWord = cbWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiWord2EssayPdfExportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiWord2EssayPdfExportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the layout's own root to bind. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.pop_ai_word2_essay_pdf_export_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiWord2EssayPdfExportSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // cbShowTranslation is looked up before cbWord, so when both are missing the exception names
    // cbShowTranslation.
    missingId: {
      id = R.id.cbShowTranslation;
      CheckBox cbShowTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTranslation == null) {
        break missingId;
      }

      id = R.id.cbWord;
      CheckBox cbWord = ViewBindings.findChildViewById(rootView, id);
      if (cbWord == null) {
        break missingId;
      }

      // Both CheckBoxes are non-null at this point. rootView is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new PopAiWord2EssayPdfExportSettingBinding((LinearLayout) rootView, cbShowTranslation,
          cbWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
