/*
 * Wraps the fragment_translate layout, whose root is a NestedScrollView, in an object with one
 * final field per required child: four ImageViews, an EditText, a RelativeLayout and an
 * ExtractWordEditText. Both inflate overloads build the view tree and end in bind. bind fetches
 * the seven children in a fixed order and builds the object only when all of them exist. Callers
 * reach the views through the public fields and the scroll root through getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView go;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RelativeLayout outputBox;

  @NonNull
  public final ExtractWordEditText outputText;

  @NonNull
  public final ImageView play;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentTranslateBinding(@NonNull NestedScrollView rootView, @NonNull ImageView copy,
      @NonNull ImageView delete, @NonNull ImageView go, @NonNull EditText inputText,
      @NonNull RelativeLayout outputBox, @NonNull ExtractWordEditText outputText,
      @NonNull ImageView play) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.go = go;
    this.inputText = inputText;
    this.outputBox = outputBox;
    this.outputText = outputText;
    this.play = play;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the addView below decides attachment. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the resource id of the lookup tried last, so after a break it names the
    // child that came back null. For example, if copy and delete are found but go is absent, the
    // message names go.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.go;
      ImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.output_box;
      RelativeLayout outputBox = ViewBindings.findChildViewById(rootView, id);
      if (outputBox == null) {
        break missingId;
      }

      id = R.id.output_text;
      ExtractWordEditText outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentTranslateBinding((NestedScrollView) rootView, copy, delete, go, inputText,
          outputBox, outputText, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
