/*
 * Connects the fragment_article_t12 layout, which has a ConstraintLayout root, to six typed
 * children. inflate builds the tree and passes its root to bind. bind resolves btn_finish,
 * iv_reading, no_data, recycler_view, space and tv_finish in that order, and exits through one
 * shared error path on the first missing id. All six fields are therefore set together or not at
 * all.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticleT12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a RelativeLayout, so the view with id btn_finish in the layout must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final ImageView ivReading;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so any view class with id space is accepted and no ClassCastException
   * can arise for it.
   */
  @NonNull
  public final View space;

  /**
   * Typed as a Button, so the layout's tv_finish must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvFinish;

  private FragmentArticleT12Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnFinish, @NonNull ImageView ivReading, @NonNull TextView noData,
      @NonNull RecyclerView recyclerView, @NonNull View space, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivReading = ivReading;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.space = space;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. Attachment waits for the explicit
    // addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleT12Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding that lookup's id, so the message below always
    // matches the first absent child.
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_reading;
      ImageView ivReading = ViewBindings.findChildViewById(rootView, id);
      if (ivReading == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Besides the null check, the assignment casts to RecyclerView. A matching id on another
      // view class throws ClassCastException rather than the missing-view error.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The argument order must match the
      // constructor's parameter order, because several of the parameters accept one another's
      // types.
      return new FragmentArticleT12Binding((ConstraintLayout) rootView, btnFinish, ivReading, noData,
          recyclerView, space, tvFinish);
    }
    // Resolves the integer id to its resource name, for example the name for R.id.no_data when
    // that view is missing, and builds the message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
