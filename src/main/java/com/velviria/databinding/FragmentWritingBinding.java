/*
 * Binds the views of the fragment_writing layout to typed, non-null fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each of the seven required child ids in a fixed order and builds the binding only
 * when all of them are found. The first id that cannot be found is turned into its resource name
 * and thrown as a NullPointerException, so a half-filled binding is never returned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class FragmentWritingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final ExtractWordEditText example;

  @NonNull
  public final ExtractWordEditText exampleAnalyze;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final TextView showExample;

  @NonNull
  public final TextView title;

  private FragmentWritingBinding(@NonNull ScrollView rootView, @NonNull ExtractWordEditText desc,
      @NonNull ExtractWordEditText example, @NonNull ExtractWordEditText exampleAnalyze,
      @NonNull ImageView imageView, @NonNull LinearLayout llExample,
      @NonNull TextView showExample, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.example = example;
    this.exampleAnalyze = exampleAnalyze;
    this.imageView = imageView;
    this.llExample = llExample;
    this.showExample = showExample;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below instead, so attachToParent true with a null parent
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break out of this block leaves the failing
    // id in it for the error message.
    missingId: {
      id = R.id.desc;
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.showExample;
      TextView showExample = ViewBindings.findChildViewById(rootView, id);
      if (showExample == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ScrollView.
      return new FragmentWritingBinding((ScrollView) rootView, desc, example, exampleAnalyze,
          imageView, llExample, showExample, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
