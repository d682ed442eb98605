/*
 * Binds the frag_ai_training_usage layout, a ScrollView whose content holds three LinearLayout
 * containers, two TextViews and three ExtractWordTextView views from the com.evbedor widget
 * library. Both inflate overloads end in bind. bind looks up the eight children in a fixed order
 * and returns a binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * The constructor is private, so bind is the only path to an instance, and every public field of
 * an instance refers to a view that was found.
 */
public final class FragAiTrainingUsageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final TextView tv5;

  /**
   * Typed as ExtractWordTextView, so the layout must place that class or a subclass under
   * tvCorrect, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtractWordTextView tvCorrect;

  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final ExtractWordTextView tvExplain;

  @NonNull
  public final TextView tvThinking;

  private FragAiTrainingUsageBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lin3, @NonNull TextView tv5,
      @NonNull ExtractWordTextView tvCorrect, @NonNull ExtractWordTextView tvEn,
      @NonNull ExtractWordTextView tvExplain, @NonNull TextView tvThinking) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.tv5 = tv5;
    this.tvCorrect = tvCorrect;
    this.tvEn = tvEn;
    this.tvExplain = tvExplain;
    this.tvThinking = tvThinking;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiTrainingUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiTrainingUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater, so inflate returns the layout root that
    // bind needs even when attaching.
    View root = inflater.inflate(R.layout.frag_ai_training_usage, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiTrainingUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that it names the failing view after a break; with
      // lin1 present and lin2 absent, the block exits with id equal to R.id.lin2 and lin3 is never
      // looked up.
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      ExtractWordTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      ExtractWordTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvThinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, matching the type getRoot returns; any other root
      // throws ClassCastException.
      return new FragAiTrainingUsageBinding((ScrollView) rootView, lin1, lin2, lin3, tv5, tvCorrect,
          tvEn, tvExplain, tvThinking);
    }
    // Reached only through a break; getResourceName turns the id left in id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
