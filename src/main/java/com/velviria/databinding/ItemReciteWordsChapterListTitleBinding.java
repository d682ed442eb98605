/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up. bind
 * only checks the view for null and casts it, and either inflate method inflates the layout and
 * passes its root to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemReciteWordsChapterListTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only view in the layout, so it is the only field.
   */
  private ItemReciteWordsChapterListTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_words_chapter_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordsChapterListTitleBinding bind(@NonNull View rootView) {
    // With no children to find, this is the only check bind makes. A root that is not a TextView
    // then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReciteWordsChapterListTitleBinding((TextView) rootView);
  }
}
