/*
 * Holds typed references to the views of activity_dubbing_sentence_result: a back button, a title,
 * an ExtractWordTextView sentence text, a phonemes container, an overall score text with its
 * progress bar, and three score texts each paired with a progress bar. inflate produces the view
 * tree detached, optionally adds it to a parent, and passes the root to bind. bind resolves every
 * required child by id and builds the binding only when all of them are found. Otherwise it throws
 * an exception naming the first missing id, and the fields never change after construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ActivityDubbingSentenceResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, where it is returned with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout phonemesLayout;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final ProgressBar progressPoint;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final TextView titleContent;

  /**
   * Private, so bind is the only way to create a binding, and only once every view has been found.
   */
  private ActivityDubbingSentenceResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout phonemesLayout,
      @NonNull TextView point, @NonNull TextView pointAccuracy, @NonNull TextView pointFluency,
      @NonNull TextView pointIntegrity, @NonNull ProgressBar progressAccuracy,
      @NonNull ProgressBar progressFluency, @NonNull ProgressBar progressIntegrity,
      @NonNull ProgressBar progressPoint, @NonNull ExtractWordTextView textEn,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.phonemesLayout = phonemesLayout;
    this.point = point;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.progressPoint = progressPoint;
    this.textEn = textEn;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubbingSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root. Attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_dubbing_sentence_result, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingSentenceResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // The checks run from back_btn to title_content, and the first absent view in that order is
    // the one reported.
    missingId: {
      id = R.id.back_btn;
      // Returns null when no descendant of rootView has this id. A view with the id but a
      // different class fails the cast here with ClassCastException instead of producing the
      // missing-view error.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.phonemes_layout;
      LinearLayout phonemesLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonemesLayout == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_accuracy;
      TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pointAccuracy == null) {
        break missingId;
      }

      id = R.id.point_fluency;
      TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
      if (pointFluency == null) {
        break missingId;
      }

      id = R.id.point_integrity;
      TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (pointIntegrity == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      id = R.id.progress_point;
      ProgressBar progressPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressPoint == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ActivityDubbingSentenceResultBinding((LinearLayout) rootView, backBtn,
          phonemesLayout, point, pointAccuracy, pointFluency, pointIntegrity, progressAccuracy,
          progressFluency, progressIntegrity, progressPoint, textEn, titleContent);
    }
    // For example, if text_en is absent but every earlier view exists, id still holds R.id.text_en
    // and the message ends with ":id/text_en".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so callers can rely on every field
    // being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
