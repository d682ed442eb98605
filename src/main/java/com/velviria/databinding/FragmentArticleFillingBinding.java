/*
 * Connects the fragment_article_filling layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up the three required children by id and stores them with the
 * NestedScrollView root. A caller can also pass an already inflated root straight to bind. Either
 * path stops with an exception when a child is missing, so every field of a built instance is
 * non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticleFillingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentCn;

  @NonNull
  public final TextView contentEn;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private, so instances come only from bind, which has already checked every reference it passes
   * in.
   */
  private FragmentArticleFillingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentCn, @NonNull TextView contentEn, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.contentCn = contentCn;
    this.contentEn = contentEn;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleFillingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent while leaving it unattached. The manual addView below therefore needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleFillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing child. The
    // lookups run in the order content_cn, content_en, fl_content.
    missingId: {
      id = R.id.content_cn;
      TextView contentCn = ViewBindings.findChildViewById(rootView, id);
      if (contentCn == null) {
        break missingId;
      }

      id = R.id.content_en;
      TextView contentEn = ViewBindings.findChildViewById(rootView, id);
      if (contentEn == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another class throws
      // ClassCastException here, not the missing-view error.
      return new FragmentArticleFillingBinding((NestedScrollView) rootView, contentCn, contentEn,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
