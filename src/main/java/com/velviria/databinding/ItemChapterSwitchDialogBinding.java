/*
 * Binds item_chapter_switch_dialog, whose whole layout is a single DrawableBackgroundText, so bind
 * only checks and casts the root and exposes it both through getRoot and as tvChapter.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ItemChapterSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundText rootView;

  @NonNull
  public final DrawableBackgroundText tvChapter;

  private ItemChapterSwitchDialogBinding(@NonNull DrawableBackgroundText rootView,
      @NonNull DrawableBackgroundText tvChapter) {
    this.rootView = rootView;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public DrawableBackgroundText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the DrawableBackgroundText itself; true would return
    // parent, and the cast in bind would fail unless parent were of that class.
    View root = inflater.inflate(R.layout.item_chapter_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterSwitchDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search happens, so a non-null view of the wrong class surfaces as ClassCastException
    // rather than a missing-id message.
    DrawableBackgroundText tvChapter = (DrawableBackgroundText) rootView;
    return new ItemChapterSwitchDialogBinding((DrawableBackgroundText) rootView, tvChapter);
  }
}
