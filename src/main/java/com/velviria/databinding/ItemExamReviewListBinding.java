/*
 * Holds the CardView root of item_exam_review_list together with eight required child views found
 * by id, among them a MyListView and several TextViews. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated view to bind. Both paths end in
 * bind, which either returns a binding with every field filled or throws. The fields are public
 * and final, so after one bind the views are read directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyListView;
import com.velviria.R;

public final class ItemExamReviewListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView analyze;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView choose;

  @NonNull
  public final MyListView optionListView;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView tvPosition;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ItemExamReviewListBinding(@NonNull CardView rootView, @NonNull TextView analyze,
      @NonNull TextView answer, @NonNull TextView choose, @NonNull MyListView optionListView,
      @NonNull TextView question, @NonNull LinearLayout rootLayout, @NonNull TextView showDetail,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.analyze = analyze;
    this.answer = answer;
    this.choose = choose;
    this.optionListView = optionListView;
    this.question = question;
    this.rootLayout = rootLayout;
    this.showDetail = showDetail;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only lends layout params. Attaching happens
    // below through addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_exam_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamReviewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the first view not found.
    // For example, if analyze is present but answer is missing, id equals R.id.answer when control
    // leaves the block.
    missingId: {
      id = R.id.analyze;
      TextView analyze = ViewBindings.findChildViewById(rootView, id);
      if (analyze == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.option_listView;
      MyListView optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.show_detail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of any other type throws
      // ClassCastException here.
      return new ItemExamReviewListBinding((CardView) rootView, analyze, answer, choose,
          optionListView, question, rootLayout, showDetail, tvPosition);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message,
    // which ends in id/answer in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
