/*
 * Binds the activity_download_dir layout, whose only required child is the view with id title.
 * bind finds that view and wraps it in a LayoutCommonTitleBinding, which becomes the title field.
 * inflate builds the tree and delegates to bind, and the root must be a RelativeLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityDownloadDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a single view, so callers reach the title's own widgets through
   * title.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivityDownloadDirBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind receives the layout root; attachment is done
    // afterwards if requested.
    View root = inflater.inflate(R.layout.activity_download_dir, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadDirBinding bind(@NonNull View rootView) {
    int id;
    // The same labeled-block pattern as the other bindings, reduced to one check; id stays set to
    // title if the lookup fails.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind treats the found view as its own root, so its lookups stay inside that
      // subtree; any exception it raises propagates out of this bind unchanged.
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      // The cast requires a RelativeLayout root and throws a ClassCastException otherwise.
      return new ActivityDownloadDirBinding((RelativeLayout) rootView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
