/*
 * Binds a layout with a LinearLayout root, a comment text view and a user icon. Both inflate
 * overloads inflate without attaching, add the view to parent by hand if asked, and finish in
 * bind. bind looks up each required child by id and either builds the holder or throws, naming the
 * missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.TextViewFixTouchConsume;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WeiboCommentsDetailsType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  @NonNull
  public final RoundedImageView userIcon;

  private WeiboCommentsDetailsType1Binding(@NonNull LinearLayout rootView,
      @NonNull TextViewFixTouchConsume commentContent, @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeiboCommentsDetailsType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeiboCommentsDetailsType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than parent, so bind gets the
    // right root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weibo_comments_details_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeiboCommentsDetailsType1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view for the error below.
    missingId: {
      id = R.id.comment_content;
      TextViewFixTouchConsume commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new WeiboCommentsDetailsType1Binding((LinearLayout) rootView, commentContent,
          userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
