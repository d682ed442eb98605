/*
 * Gives typed access to the views of the item_video_sentence layout, whose root is a
 * SwipeMenuLayout. Either inflate overload builds the tree and passes it to bind, which looks up
 * seven required children by id and stores them in final fields. bind can also wrap a tree
 * inflated elsewhere. If any child is absent, binding stops with a NullPointerException naming
 * that id, so every returned instance has all fields set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;

public final class ItemVideoSentenceBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnUpdate;

  @NonNull
  public final TextView cn;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, after each argument has been checked non-null.
   */
  private ItemVideoSentenceBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnUpdate, @NonNull TextView cn, @NonNull RelativeLayout content,
      @NonNull TextView date, @NonNull TextView en, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.cn = cn;
    this.content = content;
    this.date = date;
    this.en = en;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is done below only on request, and then parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.item_video_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and lands on the throw with id still holding the failed lookup. If
    // btnDelete is found but btnUpdate is not, the message names the btnUpdate resource and the
    // later views are never checked.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ImageButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemVideoSentenceBinding((SwipeMenuLayout) rootView, btnDelete, btnUpdate, cn,
          content, date, en, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
