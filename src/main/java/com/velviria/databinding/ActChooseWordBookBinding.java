/*
 * Holds typed references to the views of the act_choose_word_book layout. inflate builds the view
 * tree and hands its root to bind, which looks up six children by id and passes them with the root
 * to the private constructor. The one-argument inflate delegates to the three-argument form with
 * no parent. bind is the only caller of the constructor, so every instance either has all fields
 * set or was never created because bind threw.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActChooseWordBookBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can narrow the ViewBinding return type. bind casts the
   * root to this type, so a layout whose root is anything else fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcvGrade;

  @NonNull
  public final RecyclerView rcvOne;

  @NonNull
  public final RecyclerView rcvWordBook;

  @NonNull
  public final TextView tvTitle;

  private ActChooseWordBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rcvGrade, @NonNull RecyclerView rcvOne,
      @NonNull RecyclerView rcvWordBook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rcvGrade = rcvGrade;
    this.rcvOne = rcvOne;
    this.rcvWordBook = rcvWordBook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; the parent, when given, still supplies layout params. When
    // attachToParent is true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.act_choose_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseWordBookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rcvGrade;
      RecyclerView rcvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rcvGrade == null) {
        break missingId;
      }

      id = R.id.rcvOne;
      RecyclerView rcvOne = ViewBindings.findChildViewById(rootView, id);
      if (rcvOne == null) {
        break missingId;
      }

      id = R.id.rcvWordBook;
      RecyclerView rcvWordBook = ViewBindings.findChildViewById(rootView, id);
      if (rcvWordBook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActChooseWordBookBinding((ConstraintLayout) rootView, ivBack, ivSearch, rcvGrade,
          rcvOne, rcvWordBook, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
