/*
 * Gives typed access to the seven views of a layout whose root is a ConstraintLayout. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind. bind finds each view by
 * id and either returns a binding holding them all or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActBeikaoEssayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the tree's top view to ConstraintLayout rather than
   * finding it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A custom widget type, so the view with this id must be that class; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvStart;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  private ActBeikaoEssayBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivStar,
      @NonNull RecyclerView recyclerView, @NonNull DrawableBackgroundText tvStart,
      @NonNull TextView tvStudy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.recyclerView = recyclerView;
    this.tvStart = tvStart;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBeikaoEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBeikaoEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root but is not attached here, so attaching stays
    // under the caller's flag; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.act_beikao_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBeikaoEssayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup, so breaking out reports the first missing view in
    // the order cardView through tvTitle.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the passed root is not a ConstraintLayout, even though
      // every child was found.
      return new ActBeikaoEssayBinding((ConstraintLayout) rootView, cardView, ivBack, ivStar,
          recyclerView, tvStart, tvStudy, tvTitle);
    }
    // Converts the failing id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
