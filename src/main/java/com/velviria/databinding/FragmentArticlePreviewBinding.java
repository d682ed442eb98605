/*
 * Connects the fragment_article_preview layout to typed fields: a NestedScrollView root and two
 * TextViews. inflate builds the view tree and then calls bind. bind finds both TextViews below the
 * root, or throws before any instance exists. The class has the same shape as the filling binding
 * but without the FrameLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentCn;

  @NonNull
  public final TextView contentEn;

  private FragmentArticlePreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentCn, @NonNull TextView contentEn) {
    this.rootView = rootView;
    this.contentCn = contentCn;
    this.contentEn = contentEn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and falls through to the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.content_cn;
      // findChildViewById searches the views below rootView rather than rootView itself, so a root
      // that carries this id would not match.
      TextView contentCn = ViewBindings.findChildViewById(rootView, id);
      if (contentCn == null) {
        break missingId;
      }

      id = R.id.content_en;
      TextView contentEn = ViewBindings.findChildViewById(rootView, id);
      if (contentEn == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what makes the @NonNull fields
      // hold.
      return new FragmentArticlePreviewBinding((NestedScrollView) rootView, contentCn, contentEn);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
