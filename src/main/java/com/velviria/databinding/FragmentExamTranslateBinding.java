/*
 * Binds the views of the fragment_exam_translate layout to typed fields, so callers reach them
 * without doing their own lookups. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or pass a root they inflated themselves straight to bind.
 * bind looks up each required child by id in a fixed order. It builds the instance only when all
 * eleven are found, and otherwise throws naming the first id that is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

public final class FragmentExamTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final ExtractWordEditText example;

  @NonNull
  public final ExtractWordEditText exampleAnalyze;

  @NonNull
  public final TextView exampleTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView title;

  private FragmentExamTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvSwitch, @NonNull ExtractWordEditText desc,
      @NonNull LinearLayout dragView, @NonNull ExtractWordEditText example,
      @NonNull ExtractWordEditText exampleAnalyze, @NonNull TextView exampleTitle,
      @NonNull ImageView imageView, @NonNull LinearLayout llContent, @NonNull ScrollView slContent,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.ctvSwitch = ctvSwitch;
    this.desc = desc;
    this.dragView = dragView;
    this.example = example;
    this.exampleAnalyze = exampleAnalyze;
    this.exampleTitle = exampleTitle;
    this.imageView = imageView;
    this.llContent = llContent;
    this.slContent = slContent;
    this.slidingLayout = slidingLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container,
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent produce the root's layout
    // params but leaves adding the view to the next step, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.fragment_exam_translate, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamTranslateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed and the code below the block can name it.
    int id;
    missingId: {
      id = R.id.ctv_switch;
      // Each lookup searches below rootView, and a null result jumps out of the missingId block
      // past the constructor call.
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.desc;
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.example;
      ExtractWordEditText example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.exampleAnalyze;
      ExtractWordEditText exampleAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (exampleAnalyze == null) {
        break missingId;
      }

      id = R.id.example_title;
      TextView exampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups passed, and the cast assumes the layout's root is a LinearLayout; any other
      // root type throws ClassCastException here.
      return new FragmentExamTranslateBinding((LinearLayout) rootView, ctvSwitch, desc, dragView,
          example, exampleAnalyze, exampleTitle, imageView, llContent, slContent, slidingLayout,
          title);
    }
    // Reached only by a break. For example, if ctv_switch and desc are found but dragView is not,
    // id equals R.id.dragView and the message ends with its resource name in package:id/dragView
    // form; ids later in the order are neither checked nor reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
