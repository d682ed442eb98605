/*
 * Binds the sentence follow-up layout, whose root is a LinearLayout, exposing a question field,
 * five image controls, two lists, a title container and a scrolling bottom area. The inflate
 * overloads create the tree and hand its root to bind, which finds ten children by id in
 * declaration order and reuses the root as container. Any absent id stops binding with an
 * exception naming that id, so a returned binding has every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActAiSentenceAnalysisFollowUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView, so the layout's bottom element must be one; the lookup's implied cast throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public final ScrollView bottom;

  /**
   * Same object as rootView; bind takes it from the root rather than searching children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivAI;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout title;

  private ActAiSentenceAnalysisFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView bottom, @NonNull LinearLayout container, @NonNull EditText etQuestion,
      @NonNull ImageView ivAI, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ImageView ivMic, @NonNull ImageView ivSend, @NonNull RecyclerView rcvRecommend,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.etQuestion = etQuestion;
    this.ivAI = ivAI;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMic = ivMic;
    this.ivSend = ivSend;
    this.rcvRecommend = rcvRecommend;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiSentenceAnalysisFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiSentenceAnalysisFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. Adding to the parent is done separately
    // below, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_ai_sentence_analysis_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiSentenceAnalysisFollowUpBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Order matters only for the error: with ivMic and title both absent, ivMic is found missing
    // first, named in the message, and title is never searched.
    missingId: {
      id = R.id.bottom;
      ScrollView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The cast runs after bottom is found and before etQuestion is searched. A root of another
      // type throws ClassCastException rather than the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivAI;
      ImageView ivAI = ViewBindings.findChildViewById(rootView, id);
      if (ivAI == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rcvRecommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, matching the constructor's
      // parameter order.
      return new ActAiSentenceAnalysisFollowUpBinding((LinearLayout) rootView, bottom, container,
          etQuestion, ivAI, ivClear, ivClose, ivMic, ivSend, rcvRecommend, recyclerView, title);
    }
    // The message uses the full package:type/name form returned by getResourceName for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
