/*
 * Binds a comment item layout rooted in a LinearLayout to seven required children: two
 * TextViewFixTouchConsume views, two AudioView views, two FlowLayout containers and one TextView.
 * Both inflate overloads end in bind. bind resolves each child by ID in declaration order, then
 * returns a complete binding or throws naming the first missing ID. The binding stores nothing
 * besides these final view references.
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

import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class ItemWeiboCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume commentContentA1;

  @NonNull
  public final AudioView commentContentA2;

  @NonNull
  public final TextViewFixTouchConsume commentContentB1;

  @NonNull
  public final AudioView commentContentB2;

  @NonNull
  public final FlowLayout commentTypeA;

  @NonNull
  public final FlowLayout commentTypeAb;

  @NonNull
  public final TextView commentTypeMore;

  /**
   * Private; bind passes each view only after its null check.
   */
  private ItemWeiboCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewFixTouchConsume commentContentA1, @NonNull AudioView commentContentA2,
      @NonNull TextViewFixTouchConsume commentContentB1, @NonNull AudioView commentContentB2,
      @NonNull FlowLayout commentTypeA, @NonNull FlowLayout commentTypeAb,
      @NonNull TextView commentTypeMore) {
    this.rootView = rootView;
    this.commentContentA1 = commentContentA1;
    this.commentContentA2 = commentContentA2;
    this.commentContentB1 = commentContentB1;
    this.commentContentB2 = commentContentB2;
    this.commentTypeA = commentTypeA;
    this.commentTypeAb = commentTypeAb;
    this.commentTypeMore = commentTypeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind requires; the
    // addView call attaches it only when asked.
    View root = inflater.inflate(R.layout.item_weibo_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.comment_content_a_1;
      // The declared type of the variable fixes the cast inside findChildViewById, so a child with
      // this ID but of another class throws ClassCastException rather than the missing-ID error.
      TextViewFixTouchConsume commentContentA1 = ViewBindings.findChildViewById(rootView, id);
      if (commentContentA1 == null) {
        break missingId;
      }

      id = R.id.comment_content_a_2;
      AudioView commentContentA2 = ViewBindings.findChildViewById(rootView, id);
      if (commentContentA2 == null) {
        break missingId;
      }

      id = R.id.comment_content_b_1;
      TextViewFixTouchConsume commentContentB1 = ViewBindings.findChildViewById(rootView, id);
      if (commentContentB1 == null) {
        break missingId;
      }

      id = R.id.comment_content_b_2;
      AudioView commentContentB2 = ViewBindings.findChildViewById(rootView, id);
      if (commentContentB2 == null) {
        break missingId;
      }

      // comment_type_a and comment_type_ab are distinct IDs, each looked up on its own, and both
      // must be present.
      id = R.id.comment_type_a;
      FlowLayout commentTypeA = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeA == null) {
        break missingId;
      }

      id = R.id.comment_type_ab;
      FlowLayout commentTypeAb = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeAb == null) {
        break missingId;
      }

      id = R.id.comment_type_more;
      TextView commentTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeMore == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout, even when all seven children
      // were found.
      return new ItemWeiboCommentsBinding((LinearLayout) rootView, commentContentA1,
          commentContentA2, commentContentB1, commentContentB2, commentTypeA, commentTypeAb,
          commentTypeMore);
    }
    // For example, if only comment_type_more is missing, the six earlier lookups pass and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
