/*
 * Wraps the act_word_export_pdf_preview layout and exposes no child views by id, so the binding
 * holds only its ConstraintLayout root. inflate creates the tree and hands it to bind, which only
 * checks and casts the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ActWordExportPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActWordExportPdfPreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordExportPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordExportPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_word_export_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordExportPdfPreviewBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null root.
    // The cast below still requires the root to be a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActWordExportPdfPreviewBinding((ConstraintLayout) rootView);
  }
}
