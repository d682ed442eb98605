/*
 * Binds the item_word_example layout, rooted in a RelativeLayout, to four required children: two
 * TextViews, an ExtractWordEditText and an ImageView. The inflate overloads create the view tree
 * and delegate to bind, and bind can also be called on a root inflated elsewhere. Every child is
 * resolved once, so the public fields can be used without null checks, and a layout missing any of
 * the four ids fails at bind time.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemWordExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descCn;

  /**
   * Held under its own class rather than EditText, so code using this binding can reach members of
   * ExtractWordEditText directly.
   */
  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView play;

  private ItemWordExampleBinding(@NonNull RelativeLayout rootView, @NonNull TextView descCn,
      @NonNull ExtractWordEditText descEn, @NonNull TextView index, @NonNull ImageView play) {
    this.rootView = rootView;
    this.descCn = descCn;
    this.descEn = descEn;
    this.index = index;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes layout params; the manual addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordExampleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both desc_cn and play are missing, only desc_cn is
      // reported.
      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      id = R.id.desc_en;
      // Assigning to ExtractWordEditText makes a view with this id but another class fail with
      // ClassCastException.
      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast, so it must be a RelativeLayout or
      // this throws ClassCastException.
      return new ItemWordExampleBinding((RelativeLayout) rootView, descCn, descEn, index, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
