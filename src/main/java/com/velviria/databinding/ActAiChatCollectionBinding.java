/*
 * Binds the views of the act_ai_chat_collection layout to typed final fields under a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands its root to bind,
 * or a caller passes an existing root to bind directly. bind looks up nine required children by id
 * in a fixed order. It builds the instance only if all of them are found and otherwise throws for
 * the first missing id. getRoot then returns the root that bind was given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActAiChatCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSource;

  /**
   * The constructor is private, so instances come only from bind; it stores the views as given and
   * checks nothing itself.
   */
  private ActAiChatCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ImageView ivCopy, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvFollowUp,
      @NonNull TextView tvRight, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivCopy = ivCopy;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvFollowUp = tvFollowUp;
    this.tvRight = tvRight;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiChatCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiChatCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent; any given parent only supplies layout params.
    View root = inflater.inflate(R.layout.act_ai_chat_collection, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiChatCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the exception code,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvFollowUp;
      TextView tvFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUp == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActAiChatCollectionBinding((ConstraintLayout) rootView, bottom, ivCopy,
          recyclerView, titleContainer, titleContent, titleGoback, tvFollowUp, tvRight, tvSource);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tvSource if that was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
