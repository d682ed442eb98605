/*
 * Binds the frag_ai_training_point layout to typed fields: two ImageViews, a LinearLayout, seven
 * TextViews and one ExtractWordTextView under a ConstraintLayout root. Callers get an instance
 * from inflate, which inflates and optionally attaches the layout before calling bind, or from
 * bind on an existing root. bind walks eleven ids in a fixed order and keeps the current id in a
 * local, so that the first absent view can be named in the thrown NullPointerException. A returned
 * binding therefore has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragAiTrainingPointBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiVoice;

  @NonNull
  public final ImageView ivMyVoice;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAiVoice;

  @NonNull
  public final TextView tvCount;

  /**
   * The only field of the ExtractWordTextView type here; the view with id tvEn must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvMyVoice;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no argument is null.
   */
  private FragAiTrainingPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiVoice, @NonNull ImageView ivMyVoice, @NonNull LinearLayout points,
      @NonNull TextView tv5, @NonNull TextView tvAiVoice, @NonNull TextView tvCount,
      @NonNull ExtractWordTextView tvEn, @NonNull TextView tvGrammar, @NonNull TextView tvMyVoice,
      @NonNull TextView tvPronounce, @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.ivAiVoice = ivAiVoice;
    this.ivMyVoice = ivMyVoice;
    this.points = points;
    this.tv5 = tv5;
    this.tvAiVoice = tvAiVoice;
    this.tvCount = tvCount;
    this.tvEn = tvEn;
    this.tvGrammar = tvGrammar;
    this.tvMyVoice = tvMyVoice;
    this.tvPronounce = tvPronounce;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiTrainingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiTrainingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the binding always wraps the layout root; attaching, if
    // asked, happens just below.
    View root = inflater.inflate(R.layout.frag_ai_training_point, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiTrainingPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // ivAiVoice is checked first, so for a root missing every child the message names ivAiVoice;
      // with ten children present and only tvUsedTime absent, it names tvUsedTime.
      id = R.id.ivAiVoice;
      ImageView ivAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVoice == null) {
        break missingId;
      }

      id = R.id.ivMyVoice;
      ImageView ivMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVoice == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvAiVoice;
      TextView tvAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVoice == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvGrammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tvMyVoice;
      TextView tvMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVoice == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvUsedTime;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new FragAiTrainingPointBinding((ConstraintLayout) rootView, ivAiVoice, ivMyVoice,
          points, tv5, tvAiVoice, tvCount, tvEn, tvGrammar, tvMyVoice, tvPronounce, tvUsedTime);
    }
    // Only reached by a break, with id holding the failed lookup; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
