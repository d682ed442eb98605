/*
 * Binds item_classmates, a RelativeLayout root holding two TextViews and a RoundedImageView, to
 * typed final fields. inflate creates the tree and passes it to bind. bind looks up user_name,
 * user_num and user_pic in that order and builds the binding only when all three exist. Otherwise
 * the NullPointerException names the first id not found; for example, if user_num and user_pic are
 * both absent, it names user_num.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemClassmatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNum;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so the non-null guarantee on each field rests on bind's checks.
   */
  private ItemClassmatesBinding(@NonNull RelativeLayout rootView, @NonNull TextView userName,
      @NonNull TextView userNum, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.userName = userName;
    this.userNum = userNum;
    this.userPic = userPic;
  }

  /**
   * Narrowed to RelativeLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets addView below attach the root, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_classmates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassmatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemClassmatesBinding((RelativeLayout) rootView, userName, userNum, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
