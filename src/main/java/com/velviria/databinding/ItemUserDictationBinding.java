/*
 * Gives typed access to the item_user_dictation layout: a LinearLayout root holding four
 * TextViews. inflate builds the tree, using the parent only for layout parameters, and passes the
 * root to bind. bind looks up the four children in a fixed order and keeps them in a new instance;
 * the first child it cannot find ends binding with a NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemUserDictationBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userDictationLen;

  @NonNull
  public final TextView userDictationScore;

  @NonNull
  public final TextView userDictationTime;

  @NonNull
  public final TextView userDictationTitle;

  private ItemUserDictationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userDictationLen, @NonNull TextView userDictationScore,
      @NonNull TextView userDictationTime, @NonNull TextView userDictationTitle) {
    this.rootView = rootView;
    this.userDictationLen = userDictationLen;
    this.userDictationScore = userDictationScore;
    this.userDictationTime = userDictationTime;
    this.userDictationTitle = userDictationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; the root is attached by hand below,
    // which throws for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_dictation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDictationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if user_dictation_score and
      // user_dictation_title are both missing, the message names user_dictation_score, the earlier
      // of the two.
      id = R.id.user_dictation_len;
      TextView userDictationLen = ViewBindings.findChildViewById(rootView, id);
      if (userDictationLen == null) {
        break missingId;
      }

      id = R.id.user_dictation_score;
      TextView userDictationScore = ViewBindings.findChildViewById(rootView, id);
      if (userDictationScore == null) {
        break missingId;
      }

      id = R.id.user_dictation_time;
      TextView userDictationTime = ViewBindings.findChildViewById(rootView, id);
      if (userDictationTime == null) {
        break missingId;
      }

      id = R.id.user_dictation_title;
      TextView userDictationTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDictationTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found.
      return new ItemUserDictationBinding((LinearLayout) rootView, userDictationLen,
          userDictationScore, userDictationTime, userDictationTitle);
    }
    // The resource name of the failed id becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
