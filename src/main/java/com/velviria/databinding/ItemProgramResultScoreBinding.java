/*
 * Binds the item_program_result_score layout, whose root is itself the single AppCompatTextView,
 * so no child lookups are needed. The inflate overloads inflate the layout and pass the root to
 * bind, which exposes that same view both through getRoot and as answer.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemProgramResultScoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView answer;

  private ItemProgramResultScoreBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView answer) {
    this.rootView = rootView;
    this.answer = answer;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramResultScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_result_score, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramResultScoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // answer and rootView are the same object; a root that is not an AppCompatTextView fails this
    // cast with ClassCastException.
    AppCompatTextView answer = (AppCompatTextView) rootView;

    return new ItemProgramResultScoreBinding((AppCompatTextView) rootView, answer);
  }
}
