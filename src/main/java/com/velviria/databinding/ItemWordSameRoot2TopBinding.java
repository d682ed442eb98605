/*
 * Binds the LinearLayout root of item_word_same_root2_top, which also serves as wordContainer,
 * together with the tvRoot and word text views. The inflate methods create the tree and call bind.
 * bind finds tvRoot and word by id, throws naming whichever is missing first, and then reuses the
 * root for wordContainer, so that field always refers to the same object as rootView.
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

public final class ItemWordSameRoot2TopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final TextView word;

  @NonNull
  public final LinearLayout wordContainer;

  private ItemWordSameRoot2TopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoot,
      @NonNull TextView word, @NonNull LinearLayout wordContainer) {
    this.rootView = rootView;
    this.tvRoot = tvRoot;
    this.word = word;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSameRoot2TopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSameRoot2TopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.item_word_same_root2_top, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSameRoot2TopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the current lookup, so a break reports the view that was not found.
    missingId: {
      id = R.id.tvRoot;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // wordContainer is the root itself, which is why it comes from a cast and not from
      // findChildViewById, which only searches descendants.
      LinearLayout wordContainer = (LinearLayout) rootView;

      // The root must be a LinearLayout or this cast throws.
      return new ItemWordSameRoot2TopBinding((LinearLayout) rootView, tvRoot, word, wordContainer);
    }
    // Example: if tvRoot is found and word is not, the message names the package:id/word resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
