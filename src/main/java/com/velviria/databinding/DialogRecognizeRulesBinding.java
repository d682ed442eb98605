/*
 * Inflates or wraps the dialog_recognize_rules layout and holds typed references to its root
 * ConstraintLayout and ten child views: four good TextViews, four tv TextViews, a title TextView
 * and the ivClose image. Both inflate overloads end in bind. bind looks up each required child by
 * id under the root and passes them all to the private constructor, so a binding exists only when
 * every view was found. A lookup that returns null stops the search and becomes a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames an id
 * fails at bind time rather than later on a field access.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the exact
 * view instances it was built from for its whole life.
 */
public final class DialogRecognizeRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView good1;

  @NonNull
  public final TextView good2;

  @NonNull
  public final TextView good3;

  @NonNull
  public final TextView good4;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogRecognizeRulesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView good1,
      @NonNull TextView good2, @NonNull TextView good3, @NonNull TextView good4,
      @NonNull AppCompatImageView ivClose, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.good1 = good1;
    this.good2 = good2;
    this.good3 = good3;
    this.good4 = good4;
    this.ivClose = ivClose;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflated root gets no
   * layout params from a parent.
   */
  @NonNull
  public static DialogRecognizeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognizeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params while
    // bind still receives the inflated root itself; attaching during inflation would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_recognize_rules, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognizeRulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides which id is reported. For example, if good1 and good2 exist but
    // good3 does not, id holds R.id.good3 at the break and the message names that view, even if
    // later views are also missing.
    missingId: {
      id = R.id.good1;
      TextView good1 = ViewBindings.findChildViewById(rootView, id);
      if (good1 == null) {
        break missingId;
      }

      id = R.id.good2;
      TextView good2 = ViewBindings.findChildViewById(rootView, id);
      if (good2 == null) {
        break missingId;
      }

      id = R.id.good3;
      TextView good3 = ViewBindings.findChildViewById(rootView, id);
      if (good3 == null) {
        break missingId;
      }

      id = R.id.good4;
      TextView good4 = ViewBindings.findChildViewById(rootView, id);
      if (good4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRecognizeRulesBinding((ConstraintLayout) rootView, good1, good2, good3,
          good4, ivClose, title, tv1, tv2, tv3, tv4);
    }
    // Only reached through a break, so id is always the first id whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
